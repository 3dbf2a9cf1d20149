/*
 * Holds a bizCode and an expiresTime as plain strings; expiresTime is not parsed, so any check on
 * it falls to the caller.
 */
package com.ixlavia.vocational.mvp.model.bean;

public class InvokeFaceBean {
    private String bizCode;
    private String expiresTime;

    public String getBizCode() {
        return bizCode;
    }

    public void setBizCode(String bizCode) {
        this.bizCode = bizCode;
    }

    public String getExpiresTime() {
        return expiresTime;
    }

    public void setExpiresTime(String expiresTime) {
        this.expiresTime = expiresTime;
    }
}
