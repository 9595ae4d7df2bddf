/*
 * Activity-side MvpProxyImpl that only passes the view on to the superclass constructor.
 */
package com.fenvavex.mall.mvp.proxy;

import com.fenvavex.mall.mvp.base.BaseView;

public class ActivityMvpProxyImpl<V extends BaseView> extends  MvpProxyImpl<V> implements ActivityMvpProxy {

    public ActivityMvpProxyImpl(V view) {
        super(view);
    }
}
