/*
 * Carries one study-time record for a course section: course and section codes, the device, the
 * item ID, the video resource and two int counters, playTime and progressTime. All six identifiers
 * are strings held without checks, and both counters stay 0 when unset. In the sample values,
 * sectionCode starts with courseCode followed by a further segment, but nothing here enforces that
 * link.
 */
package com.ixlavia.vocational.mvp.model.bean;

public class SocietyStudyHourBody {
    /**
     * courseCode : ZRJC-0004
     * deviceType : 2
     * itemId : LINE_COURSE_SECTION-7a6ff978a4e9400085faeafb8c7924a2
     * playTime : 10
     * progressTime : 10
     * resCode : a03da1c4993988c0
     * sectionCode : ZRJC-0004-0011
     */

    private String courseCode;
    private String deviceId;
    private String deviceType;
    private String itemId;
    /**
     * playTime and progressTime are separate ints. The class never compares or bounds them, so
     * negative or mismatched values pass through unchanged.
     */
    private int playTime;
    private int progressTime;
    private String resCode;
    private String sectionCode;

    public String getCourseCode() {
        return courseCode;
    }

    public void setCourseCode(String courseCode) {
        this.courseCode = courseCode;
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

    public int getPlayTime() {
        return playTime;
    }

    public void setPlayTime(int playTime) {
        this.playTime = playTime;
    }

    public int getProgressTime() {
        return progressTime;
    }

    public void setProgressTime(int progressTime) {
        this.progressTime = progressTime;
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
