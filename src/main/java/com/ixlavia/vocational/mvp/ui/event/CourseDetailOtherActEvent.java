/*
 * Bundles nine string values about an activity inside a course task: its name, ids, type id, pk
 * ids and several flags. Every value is set by the constructor and can be read or replaced later
 * through a matching getter and setter. Nothing is validated or converted, so null or empty
 * strings stay exactly as given.
 */
package com.ixlavia.vocational.mvp.ui.event;

/**
 * 除文本外的其他活动的点击事件
 */

public class CourseDetailOtherActEvent {
    private String actName;
    private String actId;
    private String taskId;
    private String actTypeId;
    /**
     * Kept as text like the other values; no conversion to a number or boolean happens here.
     */
    private String proOver;
    private String videoType;
    /**
     * Filled from the constructor's isClean parameter; its accessors keep the field's upper-case
     * spelling, getIS_CLEAN and setIS_CLEAN.
     */
    private String IS_CLEAN;
    private String pkTaskId;
    private String pkActId;

    /**
     * All nine arguments map to fields by position, so swapping two string arguments compiles but
     * stores the values in the wrong fields.
     */
    public CourseDetailOtherActEvent(String actName, String actId, String taskId, String actTypeId, String proOver, String videoType, String isClean, String pkTaskId, String pkActId) {
        this.actName = actName;
        this.actId = actId;
        this.taskId = taskId;
        this.actTypeId = actTypeId;
        this.proOver = proOver;
        this.videoType = videoType;
        this.IS_CLEAN = isClean;
        this.pkTaskId = pkTaskId;
        this.pkActId = pkActId;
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

    public String getActTypeId() {
        return actTypeId;
    }

    public void setActTypeId(String actTypeId) {
        this.actTypeId = actTypeId;
    }

    public String getProOver() {
        return proOver;
    }

    public void setProOver(String proOver) {
        this.proOver = proOver;
    }

    public String getVideoType() {
        return videoType;
    }

    public void setVideoType(String videoType) {
        this.videoType = videoType;
    }

    public String getIS_CLEAN() {
        return IS_CLEAN;
    }

    public void setIS_CLEAN(String IS_CLEAN) {
        this.IS_CLEAN = IS_CLEAN;
    }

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
}
