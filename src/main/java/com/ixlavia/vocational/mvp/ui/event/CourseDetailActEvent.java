/*
 * Holds six string values about an activity within a course task, all set together by the
 * constructor and each readable or replaceable afterwards through its own getter and setter. No
 * method checks or converts anything, so null, empty or any other text passes through unchanged.
 * actDone is kept as a string rather than a boolean, so code reading it must compare text.
 */
package com.ixlavia.vocational.mvp.ui.event;

/**
 * 活动完成刷新列表事件
 */

public class CourseDetailActEvent {
    private String actId;//活动id
    private String actType;//活动类型
    private String taskId;//任务id
    private String actDone;//是否完成
    private String pkTaskId;
    private String pkActId;

    public String getPkTaskId() {
        return pkTaskId;
    }

    public void setPkTaskId(String pkTaskId) {
        this.pkTaskId = pkTaskId;
    }

    public String getPkActId() {
        return pkActId;
    }

    public void setPkActId(String pkActId) {
        this.pkActId = pkActId;
    }

    public String getActId() {
        return actId;
    }

    public void setActId(String actId) {
        this.actId = actId;
    }

    public String getActType() {
        return actType;
    }

    public void setActType(String actType) {
        this.actType = actType;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getActDone() {
        return actDone;
    }

    public void setActDone(String actDone) {
        this.actDone = actDone;
    }

    /**
     * Arguments map by position to actId, actType, taskId, actDone, pkTaskId and pkActId; swapping
     * two strings still compiles but fills the wrong fields.
     */
    public CourseDetailActEvent(String actId, String actType, String taskId, String actDone, String pkTaskId, String pkActId){
        this.actId=actId;
        this.actType=actType;
        this.taskId=taskId;
        this.actDone=actDone;
        this.pkTaskId=pkTaskId;
        this.pkActId=pkActId;
    }
}
