/*
 * Base activity for MVP screens. onCreate sets the subclass layout and makes the status bar
 * translucent, then binds views with ButterKnife. It then wraps this activity in an
 * ActivityMvpProxyImpl and calls bindAndCreatePresenter before running the subclass hooks
 * initListener and initData. onDestroy unbinds through that same proxy. Views are bound before the
 * presenter and the hooks run, so both can already use them.
 */
package com.fenvavex.mall.mvp.base;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.fenvavex.dev_common.utils.NetworkUtils;
import com.fenvavex.dev_uikit.widget.StatusLayout;
import com.fenvavex.mall.R;
import com.fenvavex.mall.base.BaseActivity;
import com.fenvavex.mall.mvp.interfaces.UiOperation;
import com.fenvavex.mall.mvp.proxy.ActivityMvpProxyImpl;
import com.fenvavex.mall.mvp.proxy.MvpProxyImpl;
import com.fenvavex.mall.utils.statusbar.StatusBarUtil;

/**
 * 所有MVP的Activity的基类，实现了BaseView接口，作为MVP的V层
 * 它继承的是BaseActivity,所以它具备了BaseActivity的所有功能
 */
public abstract class BaseMvpActivity extends BaseActivity implements BaseView,UiOperation {

    //创建实现接口MvpProxy的对象
    private MvpProxyImpl mMvpProxy;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //加载前，先触发加载布局
        setContentView(getLayoutResID());

        //初始化沉浸式
        initImmersion();

        //ButterKnife框架实现viewId的初始化
        ButterKnife.bind(this);
        //创建MvpProxyImp对象
        mMvpProxy=createMvpProxy();

        //执行绑定注入
        mMvpProxy.bindAndCreatePresenter();

        //初始化监听器(交由子类实现)
        initListener();


        //初始化数据(交由子类实现)
        initData();
    }

    /**
     * 实现沉浸式
     */
    private void initImmersion(){

        // 这里表示要将状态栏设置文透明，所以根布局不能再有fitWindow属性（无需设置fitSystemWindows="true",否则布局顶不上来）
        StatusBarUtil.setRootViewFitsSystemWindows(this, false); // false表示父容器不为状态栏留出空间

        // 设置状态栏透明
        StatusBarUtil.setTranslucentStatus(this);

        // 一般的手机的状态栏文字和图标都是白色的, 可如果你的应用也是纯白色的, 或导致状态栏文字看不清
        // 所以如果你是这种情况,请使用以下代码, 设置状态使用深色文字图标风格, 否则你可以选择性注释掉这个if内容
        if (!StatusBarUtil.setStatusBarDarkTheme(this, true)) {
            //如果不支持设置深色风格 为了兼容总不能让状态栏白白的看不清, 于是设置一个状态栏颜色为半透明,
            //这样半透明+白=灰, 同时保证了状态栏图标白色, 在亮色的图片背景上就能看清了
            StatusBarUtil.setStatusBarColor(this, 0x55000000);
        }
    }



    /**
     * 创建MvpProxyImpl对象
     * @return
     */
    private MvpProxyImpl createMvpProxy() {
        // Creates the proxy lazily. onCreate stores the result back in mMvpProxy, so later calls
        // return the same instance.
        if (mMvpProxy==null){
            //若它为空，创建对象
            mMvpProxy=new ActivityMvpProxyImpl<>(this);
        }
        return mMvpProxy;
    }

    //简化lyoutID的初始化调用
    protected <T extends View> T $(int id){
        // The cast is unchecked, so the caller's target type decides T. A wrong type fails with
        // ClassCastException at the assignment.
        return (T)findViewById(id);
    }

    /**
     * 网络连接状态的判断，以及状态布局状态的设置
     * @param statusLayout
     * @return
     */
    protected boolean checkNet(StatusLayout statusLayout){
        // With no connection, the status layout shows its error view with the network error text
        // and the method returns false so the caller can skip loading. Otherwise the layout is
        // left unchanged and it returns true.
        if (!NetworkUtils.isNetworkConnected(mContext)){
            statusLayout.setErrorText(getString(R.string.network_error));
            statusLayout.showError();
            return false;
        }
        return true;
    }



    /**
     * 界面销毁调用的方法
     */
    @Override
    public void onDestroy() {
        // Unbinding uses the proxy instance created in onCreate.
        super.onDestroy();

        //解绑Presenter：调用代理对象的解绑的方法
        mMvpProxy.unBindPresenter();
    }

}
