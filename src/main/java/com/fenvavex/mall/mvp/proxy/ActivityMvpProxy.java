/*
 * Marker interface for activity-side MVP proxies, adding nothing to IMvpProxy.
 */
package com.fenvavex.mall.mvp.proxy;

public interface ActivityMvpProxy extends IMvpProxy {

}
