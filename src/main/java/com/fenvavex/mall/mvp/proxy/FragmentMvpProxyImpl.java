/*
 * Fragment-side MvpProxyImpl that only passes the view on to the superclass constructor.
 */
package com.fenvavex.mall.mvp.proxy;

import com.fenvavex.mall.mvp.base.BaseView;

public class FragmentMvpProxyImpl<V extends BaseView>  extends  MvpProxyImpl<V> implements  FragmentMvpProxy{
    public FragmentMvpProxyImpl(V view) {
        super(view);
    }
}
