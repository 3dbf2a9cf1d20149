/*
 * Pairs a certification number with its expiry time, both kept as strings, so a caller must parse
 * the expiry before comparing it with a clock.
 */
package com.ixlavia.vocational.mvp.model.bean;

public class SocietyFaceBean {
    /**
     * bizCode : 202992835341024256
     * expiresTime : 1542811080
     */

    private String bizCode;//认证编号
    private String expiresTime;//超时时间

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
