/*
 * Holds the study-time fields: deviceId and deviceType, authCode, the course, project, resource
 * and section codes, and two float times, playTime and progressTime. Each accessor reads or writes
 * one field directly, with no range check, so a negative time or a progressTime larger than
 * playTime is stored as given.
 */
package com.ixlavia.vocational.mvp.model.bean;

public class InvokeStudyHourBody {
    private String deviceId;
    private String deviceType;
    private String authCode;
    private String courseCode;
    /**
     * Both times are float, so they default to 0.0 and can hold fractions such as 12.5. A float
     * keeps only about seven significant digits, so 123456.78 is stored as 123456.78125.
     */
    private float playTime;
    private float progressTime;
    private String relativeProjectId;
    private String resCode;
    private String sectionCode;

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

    public String getCourseCode() {
        return courseCode;
    }

    public void setCourseCode(String courseCode) {
        this.courseCode = courseCode;
    }

    public float getPlayTime() {
        return playTime;
    }

    public void setPlayTime(float playTime) {
        this.playTime = playTime;
    }

    public float getProgressTime() {
        return progressTime;
    }

    public void setProgressTime(float progressTime) {
        this.progressTime = progressTime;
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

    public String getSectionCode() {
        return sectionCode;
    }

    public void setSectionCode(String sectionCode) {
        this.sectionCode = sectionCode;
    }
}
