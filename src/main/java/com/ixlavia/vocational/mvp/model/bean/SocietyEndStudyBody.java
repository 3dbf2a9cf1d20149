/*
 * Holds five strings: itemId, courseCode, resCode and the device pair, with direct getters and
 * setters. It matches SocietyStartStudyBody except that it has no sectionCode, so a caller reusing
 * the start values drops that one field; all fields read null until set and none is checked.
 */
package com.ixlavia.vocational.mvp.model.bean;

/**
 * Body of societyEndStudy: the end of a study session.
 */
public class SocietyEndStudyBody {
    private String itemId;
    private String courseCode;
    private String resCode;
    private String deviceId;
    private String deviceType;

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getCourseCode() {
        return courseCode;
    }

    public void setCourseCode(String courseCode) {
        this.courseCode = courseCode;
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
