package com.fenvavex.mall.mvp.proxy;

/**
 * 子接口FragmentMvpProxy，扩展的功能可以直接在此增加即可
 */
public interface FragmentMvpProxy extends IMvpProxy {

}
