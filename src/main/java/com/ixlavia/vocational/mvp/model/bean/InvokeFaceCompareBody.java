/*
 * Holds the fields of a compare request: device id and type, authCode, bizCode, compareMode,
 * target, the project and resource codes, and an int videoStudyTime. Each accessor reads or writes
 * one field with no checks. A bizCode field also appears in InvokeFaceBean and InvokeCodeBean, but
 * nothing here copies it across, so callers must set it explicitly.
 */
package com.ixlavia.vocational.mvp.model.bean;

public class InvokeFaceCompareBody {
    private String deviceId;
    private String deviceType;
    private String authCode;
    private String bizCode;
    /**
     * compareMode and target are free text, and no allowed values are enforced here.
     */
    private String compareMode;
    private String target;
    private String relativeProjectId;
    private String resCode;
    /**
     * A primitive int, so it is 0 when unset, and a value above Integer.MAX_VALUE cannot be
     * stored.
     */
    private int videoStudyTime;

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

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public String getBizCode() {
        return bizCode;
    }

    public void setBizCode(String bizCode) {
        this.bizCode = bizCode;
    }

    public String getCompareMode() {
        return compareMode;
    }

    public void setCompareMode(String compareMode) {
        this.compareMode = compareMode;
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

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public int getVideoStudyTime() {
        return videoStudyTime;
    }

    public void setVideoStudyTime(int videoStudyTime) {
        this.videoStudyTime = videoStudyTime;
    }
}
