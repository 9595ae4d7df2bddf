package com.fenvavex.mall.mvp.proxy;

/**
 * 1、静态代理接口
 * 2、两个方法需要被子类实现
 */
public interface IMvpProxy {

    /**
     * 绑定presenter
     */
    void bindAndCreatePresenter();



    /**
     * 销毁Mvp对象,解除关联
     */
    void unBindPresenter();
}
