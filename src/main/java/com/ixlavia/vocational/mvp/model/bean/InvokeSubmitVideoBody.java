/*
 * Holds the fields of a video submission: deviceId and deviceType, authCode, the course, project,
 * resource and section codes, and recordVideoUrl. Each is a String read and written through plain
 * accessors. All fields start null.
 */
package com.ixlavia.vocational.mvp.model.bean;

public class InvokeSubmitVideoBody {
    private String deviceId;
    private String deviceType;
    private String authCode;
    private String courseCode;
    /**
     * Stored as a plain string, with no check that it is non-empty or a well-formed URL.
     */
    private String recordVideoUrl;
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

    public String getRecordVideoUrl() {
        return recordVideoUrl;
    }

    public void setRecordVideoUrl(String recordVideoUrl) {
        this.recordVideoUrl = recordVideoUrl;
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
