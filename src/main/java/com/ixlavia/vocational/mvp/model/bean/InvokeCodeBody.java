/*
 * Collects five strings that together mark one request: the auth code, the related project, the
 * resource and the device pair. Setters store values as given and getters return them unchanged,
 * so unset fields stay null.
 */
package com.ixlavia.vocational.mvp.model.bean;

/**
 * Body of invokeVerificationCode: asks for the image code of an enterprise study check.
 */
public class InvokeCodeBody {
    private String authCode;
    private String relativeProjectId;
    /**
     * resCode and relativeProjectId are plain strings here; nothing in this class ties them
     * together or checks their format, and InvokeFaceBody holds the same five fields.
     */
    private String resCode;
    private String deviceId;
    private String deviceType;

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public String getRelativeProjectId() {
        return relativeProjectId;
    }

    public void setRelativeProjectId(String relativeProjectId) {
        this.relativeProjectId = relativeProjectId;
    }

    public String getResCode() {
        return resCode;
    }

    public void setResCode(String resCode) {
        this.resCode = resCode;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }
}
