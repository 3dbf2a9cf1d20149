/*
 * Holds the fields of a code-verification request: deviceId and deviceType, authCode, bizCode,
 * verificationCode and an int videoStudyTime, each read and written through plain accessors with
 * no validation.
 */
package com.ixlavia.vocational.mvp.model.bean;

public class InvokeVerifyCodeBody {
    private String deviceId;
    private String deviceType;
    private String authCode;
    private String bizCode;
    private String verificationCode;
    /**
     * A primitive int, so it reads 0 when never set; it is not derived from any other field.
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

    public String getVerificationCode() {
        return verificationCode;
    }

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }

    public int getVideoStudyTime() {
        return videoStudyTime;
    }

    public void setVideoStudyTime(int videoStudyTime) {
        this.videoStudyTime = videoStudyTime;
    }
}
