/*
 * Plain data holder for one activity's completion record, with a private field plus a getter and
 * setter for each value, and no logic of its own.
 */
package com.ixlavia.study.mvp.model.bean;

/**
 * All eight values are strings, including point, the two timestamps and pro_over, so callers must
 * parse them before comparing or summing. A field that was never set reads as null.
 */
public class StudyActCompletionBean {

    /**
     * Field names here are lower case with underscores, unlike the upper-case names used by the
     * other beans.
     */
    private String act_type_id;// 活动类型
    private String point; // 积分
    private String act_mold;// 活动形式
    private String finished_dt; // 完成时间
    private String curent; // 当前
    private String act_id; //活动ID
    private String started_dt; // 开始时间
    private String pro_over; // 完成情况

    public String getAct_type_id() {
        return act_type_id;
    }

    public void setAct_type_id(String act_type_id) {
        this.act_type_id = act_type_id;
    }

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public String getAct_mold() {
        return act_mold;
    }

    public void setAct_mold(String act_mold) {
        this.act_mold = act_mold;
    }

    public String getFinished_dt() {
        return finished_dt;
    }

    public void setFinished_dt(String finished_dt) {
        this.finished_dt = finished_dt;
    }

    public String getCurent() {
        return curent;
    }

    public void setCurent(String curent) {
        this.curent = curent;
    }

    public String getAct_id() {
        return act_id;
    }

    public void setAct_id(String act_id) {
        this.act_id = act_id;
    }

    public String getStarted_dt() {
        return started_dt;
    }

    public void setStarted_dt(String started_dt) {
        this.started_dt = started_dt;
    }

    public String getPro_over() {
        return pro_over;
    }

    public void setPro_over(String pro_over) {
        this.pro_over = pro_over;
    }
}
