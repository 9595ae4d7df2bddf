/*
 * Holds the newest-version reply as four texts. Without name annotations, a reader that maps by
 * field name, as Gson does, needs these exact names, underscores included.
 */
package com.fenvavex.dev_business.model;

import java.io.Serializable;

/**
 * The newest app version: is_force_update "1" forces the update.
 */
public class UpdateVersionModel implements Serializable {

    /**
     * Kept as text; comparing it with the installed version is left to the caller.
     */
    private String versionNo;
    private String desc;
    private String app_url;
    private String is_force_update;

    public String getVersionNo() {
        return versionNo;
    }

    public void setVersionNo(String versionNo) {
        this.versionNo = versionNo;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getApp_url() {
        return app_url;
    }

    public void setApp_url(String app_url) {
        this.app_url = app_url;
    }

    public String getIs_force_update() {
        return is_force_update;
    }

    public void setIs_force_update(String is_force_update) {
        this.is_force_update = is_force_update;
    }
}
