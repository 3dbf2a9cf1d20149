/*
 * Plain data holder for one live entry. Each field has a getter and setter with no checks, so an
 * absent value reads as null for strings and 0 for numbers.
 */
package com.ixlavia.live.mvp.model.bean;

/**
 * 直播列表中的一条直播
 */
public class LiveActionContentBean {

    private String id;//直播ID
    private String imgUrl;//封面
    private String lessonName;//直播名称
    private String teacherImg;//老师头像
    /**
     * Only 0 marks study, so any unlisted code falls on the activity side.
     */
    private int type;//0:学习 其他:活动
    private String label;//标签
    /**
     * A primitive, so a missing count reads as 0.
     */
    private int joinNum;//参与人数
    /**
     * A missing status reads as 0, the not-started state.
     */
    private int status;//直播状态 0:未开始  1:直播中 2：回放中
    /**
     * Kept as a raw string; nothing here parses it.
     */
    private String startTime;//开始时间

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

    public String getTeacherImg() {
        return teacherImg;
    }

    public void setTeacherImg(String teacherImg) {
        this.teacherImg = teacherImg;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getJoinNum() {
        return joinNum;
    }

    public void setJoinNum(int joinNum) {
        this.joinNum = joinNum;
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
}
