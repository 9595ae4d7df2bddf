/*
 * Keeps one floor's kind, uuid and StoreDataConfigModel settings; the config object is stored and
 * returned as the same reference.
 */
package com.fenvavex.dev_business.model.store;

import java.io.Serializable;

/**
 * One floor (component) of a decorated page: its kind (name), id and settings.
 */
public class StoreDataModel implements Serializable {

    /**
     * Plain text; nothing here restricts it to known kinds.
     */
    private String name;
    private String uuid;
    private StoreDataConfigModel config;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public StoreDataConfigModel getConfig() {
        return config;
    }

    public void setConfig(StoreDataConfigModel config) {
        this.config = config;
    }
}
