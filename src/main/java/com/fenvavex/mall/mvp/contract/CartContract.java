/*
 * Groups the cart feature's view, model and presenter interfaces, which declare no methods yet.
 */
package com.fenvavex.mall.mvp.contract;

import com.fenvavex.mall.mvp.base.BaseView;

/**
 * 用于声明甲乙双方的需要做的事情
 */
public class CartContract {

    public interface CartView extends BaseView {

    }


    public interface CartModel{

    }

    public interface  CartPresenter{

    }
}
