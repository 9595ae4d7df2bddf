package com.fenvavex.mall.mvp.base;

/**
 * 所有View的基础接口
 */
public interface BaseView {

}
