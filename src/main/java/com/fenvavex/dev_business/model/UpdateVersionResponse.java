/*
 * Response that carries update details in two fields: data, returned through a getData override
 * narrowed to UpdateAppInfoModel, and appVersionInfo.
 */
package com.fenvavex.dev_business.model;

import com.fenvavex.dev_business.model.base.MKBaseResponse;

/**
 * 获取升级信息
 */
public class UpdateVersionResponse extends MKBaseResponse {

    private UpdateAppInfoModel data;
    /**
     * appVersionInfo and data are set separately, and neither setter touches the other.
     */
    private UpdateVersionModel appVersionInfo;

    @Override
    public UpdateAppInfoModel getData() {
        return data;
    }

    public void setData(UpdateAppInfoModel data) {
        this.data = data;
    }

    public UpdateVersionModel getAppVersionInfo() {
        return appVersionInfo;
    }

    public void setAppVersionInfo(UpdateVersionModel appVersionInfo) {
        this.appVersionInfo = appVersionInfo;
    }
}
