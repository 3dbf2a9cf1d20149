/*
 * Mutable parameter bag for opening a learning activity, with plain getters and setters and no
 * validation. Every String starts as null, openType as 0 and openSpeed as false until set.
 * getTitle reads the same field as getActName.
 */
package com.ixlavia.commonservice.study.service;

/**
 * 打开学习活动所需的参数
 */
public class StudyGoBody {
    /**
     * Backs both getTitle and getActName, so setActName also changes the title.
     */
    private String actName;//活动名称
    private String actId;//活动id
    private String taskId;//任务id
    private String actType;//活动类型
    /**
     * Stored as given; nothing here checks that it is Y or N.
     */
    private String progress;//完成状态 Y/N
    /**
     * Reads 0 when never set, which cannot be told apart from an explicit 0.
     */
    private int openType;//打开方式
    private String videoType;//视频类型
    private boolean openSpeed;//是否允许倍速
    private String otherCourseId;
    /**
     * Independent of actId and taskId; no setter copies one into the other, so each pair is set
     * separately.
     */
    private String PK_ACT_ID;
    private String PK_TASK_ID;
    private String projectClassId;
    /**
     * Kept apart from progress, and the two are not synchronized.
     */
    private String IS_CLEAN;//是否完成 N/Y
    private String authCode;
    private String ucid;
    private String name;//学员姓名

    /**
     * 活动页的标题即活动名称
     */
    public String getTitle() {
        return actName;
    }

    public String getActName() {
        return actName;
    }

    public void setActName(String actName) {
        this.actName = actName;
    }

    public String getActId() {
        return actId;
    }

    public void setActId(String actId) {
        this.actId = actId;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getActType() {
        return actType;
    }

    public void setActType(String actType) {
        this.actType = actType;
    }

    public String getProgress() {
        return progress;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }

    public int getOpenType() {
        return openType;
    }

    public void setOpenType(int openType) {
        this.openType = openType;
    }

    public String getVideoType() {
        return videoType;
    }

    public void setVideoType(String videoType) {
        this.videoType = videoType;
    }

    public boolean isOpenSpeed() {
        return openSpeed;
    }

    /**
     * A plain boolean, so an unset value reads as false.
     */
    public void setOpenSpeed(boolean openSpeed) {
        this.openSpeed = openSpeed;
    }

    public String getOtherCourseId() {
        return otherCourseId;
    }

    public void setOtherCourseId(String otherCourseId) {
        this.otherCourseId = otherCourseId;
    }

    public String getPK_ACT_ID() {
        return PK_ACT_ID;
    }

    public void setPK_ACT_ID(String PK_ACT_ID) {
        this.PK_ACT_ID = PK_ACT_ID;
    }

    public String getPK_TASK_ID() {
        return PK_TASK_ID;
    }

    public void setPK_TASK_ID(String PK_TASK_ID) {
        this.PK_TASK_ID = PK_TASK_ID;
    }

    public String getProjectClassId() {
        return projectClassId;
    }

    public void setProjectClassId(String projectClassId) {
        this.projectClassId = projectClassId;
    }

    public String getIS_CLEAN() {
        return IS_CLEAN;
    }

    public void setIS_CLEAN(String IS_CLEAN) {
        this.IS_CLEAN = IS_CLEAN;
    }

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public String getUcid() {
        return ucid;
    }

    public void setUcid(String ucid) {
        this.ucid = ucid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
