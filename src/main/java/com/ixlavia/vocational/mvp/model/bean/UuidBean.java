package com.ixlavia.vocational.mvp.model.bean;

/**
 * Device id handed to web pages.
 */
public class UuidBean {
    private String uuid;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
