/*
 * Base fragment for MVP screens. onCreateView inflates the subclass layout into rootView and binds
 * views to it. It then wraps this fragment in a FragmentMvpProxyImpl, calls
 * bindAndCreatePresenter, and runs initListener and initData before returning the root view. The $
 * helper searches rootView, so it only works after onCreateView has assigned it. onDestroy unbinds
 * through the same proxy.
 */
package com.fenvavex.mall.mvp.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.fenvavex.mall.base.BaseFragment;
import com.fenvavex.mall.mvp.interfaces.UiOperation;
import com.fenvavex.mall.mvp.proxy.FragmentMvpProxyImpl;
import com.fenvavex.mall.mvp.proxy.MvpProxyImpl;

/**
 * 所有MVP的Fragment的基类，实现了BaseView接口，作为MVP的V层
 * 它继承的是BaseFragment,所以它具备了BaseFragment的所有功能
 */
public abstract class BaseMvpFragment extends BaseFragment implements BaseView ,UiOperation{
    //创建实现接口MvpProxy的对象
    private MvpProxyImpl mMvpProxy;

    //根布局View
    protected View rootView;


    /**
     * The layout is inflated with a null parent, so its root view's layout params are not resolved
     * against container.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 1、加载Fragment的布局文件
        rootView=inflater.inflate(getLayoutResID(),null);

        //2、ButterKnife框架实现viewId的初始化
        ButterKnife.bind(this,rootView);

        //3、创建MvpProxyImp对象
        mMvpProxy=createMvpProxy();

        //4、执行绑定注入
        mMvpProxy.bindAndCreatePresenter();

        //5、初始化监听器(交由子类实现)
        initListener();

        //6、初始化数据(交由子类实现)
        initData();

        //7、返回根布局Layout
        return rootView;
    }

    /**
     * Only delegates to super. All setup happens in onCreateView.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


    }

    /**
     * 创建MvpProxyImpl对象
     * @return
     */
    private MvpProxyImpl createMvpProxy() {
        // Creates the proxy lazily. onCreateView stores the result, so repeated calls reuse one
        // instance.
        if (mMvpProxy==null){
            //若它为空，创建对象
            mMvpProxy=new FragmentMvpProxyImpl<>(this);
        }
        return mMvpProxy;
    }

    /**
     * 简化lyoutID的初始化调用,例如:视图的对象赋值
     * @param id
     * @param <T>
     * @return
     */
    public <T> T $(int id){

        // Looks only inside rootView, not the whole activity. The cast is unchecked.
        return (T)rootView.findViewById(id);
    }


    /**
     * 界面销毁调用的方法
     */
    @Override
    public void onDestroy() {
        // Unbinds through the proxy created in onCreateView.
        super.onDestroy();

        //解绑Presenter：调用代理对象的解绑的方法
        mMvpProxy.unBindPresenter();
    }


}
