/*
 * Holds six strings and one int with direct getters and setters: bizCode, the device pair, itemId,
 * resCode and verificationCode, plus videoStudyTime. Nothing checks or trims them, so the
 * verificationCode text is kept exactly as the caller set it.
 */
package com.ixlavia.vocational.mvp.model.bean;

/**
 * Body of the society image-code answer.
 */
public class SocietyVerifyCodeBody {
    private String bizCode;
    /**
     * videoStudyTime is a primitive int, so it reads 0 when unset; its unit is not fixed here, and
     * a count held in a long must be cast down, which wraps above 2,147,483,647.
     */
    private int videoStudyTime;
    private String deviceId;
    private String deviceType;
    private String itemId;
    private String resCode;
    private String verificationCode;

    public String getBizCode() {
        return bizCode;
    }

    public void setBizCode(String bizCode) {
        this.bizCode = bizCode;
    }

    public int getVideoStudyTime() {
        return videoStudyTime;
    }

    public void setVideoStudyTime(int videoStudyTime) {
        this.videoStudyTime = videoStudyTime;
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

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getResCode() {
        return resCode;
    }

    public void setResCode(String resCode) {
        this.resCode = resCode;
    }

    public String getVerificationCode() {
        return verificationCode;
    }

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }
}
