/*
 * Gathers the inputs for one face-certification request: the certification it belongs to, how
 * photos are compared, the device, the item and video resource being studied, the user to be
 * certified and the video progress. Every field except videoStudyTime is a string, so compareMode
 * and deviceType carry their codes as text and are not checked here. videoStudyTime is an int that
 * stays 0 when never set.
 */
package com.ixlavia.vocational.mvp.model.bean;

public class SocietyFaceBody {
    /**
     * bizCode : 202992835341024256
     * compareMode : 1
     * deviceType : 2
     * itemId : TERM_COURSE_1-87b599d0d8584d42af0a8c1b26308378
     * resCode : 8822f368b4109ca9
     * target : 202878491513516032
     * videoStudyTime : 0
     */

    private String bizCode; //认证编号
    private String compareMode;//比对照片的方式(1:视频第一帧;2:视频关键帧)
    private String deviceId; //设备ID
    private String deviceType;//设备类型
    /**
     * The type and the ID are joined with a hyphen, so type TERM_COURSE and ID abc give
     * TERM_COURSE-abc; this class neither splits nor checks the value.
     */
    private String itemId; //认证项ID:'认证项类型-认证项ID'(认证项类型:TERM_COURSE:课程; COURSE_SECTION:单元; stage:分阶段)
    private String resCode; //视频资源ID
    private String target; //待认证用户id
    private int videoStudyTime;//视频学习进度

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
