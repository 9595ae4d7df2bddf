package com.fenvavex.mall.mvp.interfaces;

/**
 * ui的初始化设置和监听器，外加布局ID
 */
public interface UiOperation {

    /**
     * 返回布局的id
     *
     * @return
     */
    int getLayoutResID();

    /**
     * 初始化布局监听器
     */
    void initListener();

    /**
     * 初始化数据
     */
    void initData();
}
