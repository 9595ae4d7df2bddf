package com.fenvavex.dev_business.model;

import java.io.Serializable;

/**
 * 获取升级信息
 */
public class UpdateAppInfoModel implements Serializable{
}
