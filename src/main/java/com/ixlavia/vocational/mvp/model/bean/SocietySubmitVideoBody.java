/*
 * Carries one recorded-video submission for a course section: course and section codes, the
 * device, the item ID, the URL of the recorded video, the video resource code and an int time
 * point. Fields are stored exactly as set with no checks. Strings stay null and timePoint stays 0
 * until set.
 */
package com.ixlavia.vocational.mvp.model.bean;

public class SocietySubmitVideoBody {
    /**
     * courseCode : ZRJC-0008
     * deviceType : 2
     * itemId : LINE_COURSE_SECTION-7a6ff978a4e9400085faeafb8c7924a2
     * recordVideoUrl : http://172.25.1.64:8299/crop/1200c5/6942dc5923c3926b/f4de1edde6d146fb868297a849b3c522/92d6096b9a13b637.mp4
     * resCode : 6942dc5923c3926b
     * sectionCode : ZRJC-0008-0005
     * timePoint : 0
     */

    private String courseCode;
    private String deviceId;
    private String deviceType;
    private String itemId;
    /**
     * The URL is kept as a plain string and never parsed, so any text is accepted here.
     */
    private String recordVideoUrl;
    private String resCode;
    private String sectionCode;
    /**
     * timePoint defaults to 0, so an unset point cannot be told apart from a point of 0.
     */
    private int timePoint;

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

    public String getRecordVideoUrl() {
        return recordVideoUrl;
    }

    public void setRecordVideoUrl(String recordVideoUrl) {
        this.recordVideoUrl = recordVideoUrl;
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

    public int getTimePoint() {
        return timePoint;
    }

    public void setTimePoint(int timePoint) {
        this.timePoint = timePoint;
    }
}
