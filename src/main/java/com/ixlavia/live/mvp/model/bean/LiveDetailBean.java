/*
 * Plain data holder for the details of one live course. It holds descriptive text, the web link,
 * and the tokens and room numbers for live and recorded sessions. Every field has a matching
 * getter and setter with no validation.
 */
package com.ixlavia.live.mvp.model.bean;

/**
 * 直播课程详情
 */
public class LiveDetailBean {

    private String id;//直播ID
    private String imgUrl;//背景图片
    private String lessonName;//直播名称
    /**
     * A primitive, so a missing value reads as 0, the not-started state.
     */
    private int status;//直播状态 0:未开始  1:直播中 2：回放中
    /**
     * A raw string; nothing here parses or checks the format.
     */
    private String startTime;//直播时间
    private String desc;//直播目的
    private String tips;//公告
    private String courseId;//课程ID
    /**
     * A text code compared as a string, and only the web value is listed.
     */
    private String onlineType;//B:网页直播
    /**
     * Only meaningful when onlineType marks a web session.
     */
    private String joinUrl;//网页直播地址
    /**
     * Live access uses this token with roomId, and recorded access uses videoToken with
     * videoRoomId; the two pairs are stored separately.
     */
    private String clientToken;//直播口令
    private String roomId;//直播房间号
    private String videoToken;//录播口令
    private String videoRoomId;//录播房间号

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getLessonName() {
        return lessonName;
    }

    public void setLessonName(String lessonName) {
        this.lessonName = lessonName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getOnlineType() {
        return onlineType;
    }

    public void setOnlineType(String onlineType) {
        this.onlineType = onlineType;
    }

    public String getJoinUrl() {
        return joinUrl;
    }

    public void setJoinUrl(String joinUrl) {
        this.joinUrl = joinUrl;
    }

    public String getClientToken() {
        return clientToken;
    }

    public void setClientToken(String clientToken) {
        this.clientToken = clientToken;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getVideoToken() {
        return videoToken;
    }

    public void setVideoToken(String videoToken) {
        this.videoToken = videoToken;
    }

    public String getVideoRoomId() {
        return videoRoomId;
    }

    public void setVideoRoomId(String videoRoomId) {
        this.videoRoomId = videoRoomId;
    }
}
