package com.fenvavex.dev_business.model;

import com.fenvavex.dev_business.model.base.MKBaseResponse;

/**
 * 认证基本信息
 */
public class AuthInfoResponse extends MKBaseResponse {
}
