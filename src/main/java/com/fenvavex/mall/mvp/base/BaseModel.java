package com.fenvavex.mall.mvp.base;

/**
 * 所有的Model类的基类
 */
public class BaseModel {


}
