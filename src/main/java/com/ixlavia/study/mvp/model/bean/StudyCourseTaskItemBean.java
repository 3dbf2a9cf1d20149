/*
 * Serves as a row for the adapter library's multi-type lists: getItemType reports itemType, and
 * the adapter uses it to choose each row's layout. Header rows get a pinnedHeaderName through the
 * two-argument constructor, and the remaining String fields are filled in through setters. Both
 * kinds of row share this one class, and nothing ties a set of fields to a type. As a result, a
 * row holds null in any field its creator never set.
 */
package com.ixlavia.study.mvp.model.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class StudyCourseTaskItemBean implements MultiItemEntity{
    /**
     * Only the adapter that maps these constants to layouts gives them meaning. The constructors
     * store any int without checking it against these values.
     */
    public static final int TYPE_HEADER = 1; // 头
    public static final int TYPE_DATA = 2; // 数据

    /**
     * There is no no-arg constructor, so every instance gets a type when it is created.
     * setItemType can replace it later.
     */
    private int itemType;
    private String TASK_DESC;
    private String TASK_MUST_ACT_COUNT;
    /**
     * The points and counts below are Strings, so they must be parsed before summing or comparing,
     * and null must be handled.
     */
    private String TASK_ALL_POINT;
    private String DO_FINISH;
    private String TASK_STYLE;
    private String ORDER_NO;
    private String TASK_ID;
    private String TASK_MAIN_TEACHER_NAME;
    private String PK_TASK_ID;
    private String PRO_OVER;
    private String TASK_TIME;
    private String TASK_IMAGE;
    private String R;
    private String TASK_NAME;
    private String TASK_DYNACOUNT;
    private String USERPOINT;
    private String TASK_TAG;
    /**
     * Start and finish dates are raw strings with no parsing or ordering check.
     */
    private String STARTED_DT;
    private String FINISHED_DT;
    /**
     * Unlike the other fields, this one is public and mutable. It stays null unless the
     * two-argument constructor or a direct assignment sets it.
     */
    public String pinnedHeaderName;

    /**
     * MultiItemEntity requires this method. It returns the stored type without validating it.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public StudyCourseTaskItemBean(int itemType) {
        this.itemType = itemType;
    }

    /**
     * Calls the one-argument constructor first, so both construction paths set itemType the same
     * way, then records the header name. For example, new StudyCourseTaskItemBean(TYPE_HEADER,
     * name) gives getItemType() == 1 and pinnedHeaderName == name.
     */
    public StudyCourseTaskItemBean(int itemType, String pinnedHeaderName) {
        this(itemType);
        this.pinnedHeaderName = pinnedHeaderName;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getTASK_DESC() {
        return TASK_DESC;
    }

    public void setTASK_DESC(String TASK_DESC) {
        this.TASK_DESC = TASK_DESC;
    }

    public String getTASK_MUST_ACT_COUNT() {
        return TASK_MUST_ACT_COUNT;
    }

    public void setTASK_MUST_ACT_COUNT(String TASK_MUST_ACT_COUNT) {
        this.TASK_MUST_ACT_COUNT = TASK_MUST_ACT_COUNT;
    }

    public String getTASK_ALL_POINT() {
        return TASK_ALL_POINT;
    }

    public void setTASK_ALL_POINT(String TASK_ALL_POINT) {
        this.TASK_ALL_POINT = TASK_ALL_POINT;
    }

    public String getDO_FINISH() {
        return DO_FINISH;
    }

    public void setDO_FINISH(String DO_FINISH) {
        this.DO_FINISH = DO_FINISH;
    }

    public String getTASK_STYLE() {
        return TASK_STYLE;
    }

    public void setTASK_STYLE(String TASK_STYLE) {
        this.TASK_STYLE = TASK_STYLE;
    }

    public String getORDER_NO() {
        return ORDER_NO;
    }

    public void setORDER_NO(String ORDER_NO) {
        this.ORDER_NO = ORDER_NO;
    }

    public String getTASK_ID() {
        return TASK_ID;
    }

    public void setTASK_ID(String TASK_ID) {
        this.TASK_ID = TASK_ID;
    }

    public String getTASK_MAIN_TEACHER_NAME() {
        return TASK_MAIN_TEACHER_NAME;
    }

    public void setTASK_MAIN_TEACHER_NAME(String TASK_MAIN_TEACHER_NAME) {
        this.TASK_MAIN_TEACHER_NAME = TASK_MAIN_TEACHER_NAME;
    }

    public String getPK_TASK_ID() {
        return PK_TASK_ID;
    }

    public void setPK_TASK_ID(String PK_TASK_ID) {
        this.PK_TASK_ID = PK_TASK_ID;
    }

    public String getPRO_OVER() {
        return PRO_OVER;
    }

    public void setPRO_OVER(String PRO_OVER) {
        this.PRO_OVER = PRO_OVER;
    }

    public String getTASK_TIME() {
        return TASK_TIME;
    }

    public void setTASK_TIME(String TASK_TIME) {
        this.TASK_TIME = TASK_TIME;
    }

    public String getTASK_IMAGE() {
        return TASK_IMAGE;
    }

    public void setTASK_IMAGE(String TASK_IMAGE) {
        this.TASK_IMAGE = TASK_IMAGE;
    }

    public String getR() {
        return R;
    }

    public void setR(String R) {
        this.R = R;
    }

    public String getTASK_NAME() {
        return TASK_NAME;
    }

    public void setTASK_NAME(String TASK_NAME) {
        this.TASK_NAME = TASK_NAME;
    }

    public String getTASK_DYNACOUNT() {
        return TASK_DYNACOUNT;
    }

    public void setTASK_DYNACOUNT(String TASK_DYNACOUNT) {
        this.TASK_DYNACOUNT = TASK_DYNACOUNT;
    }

    public String getUSERPOINT() {
        return USERPOINT;
    }

    public void setUSERPOINT(String USERPOINT) {
        this.USERPOINT = USERPOINT;
    }

    public String getTASK_TAG() {
        return TASK_TAG;
    }

    public void setTASK_TAG(String TASK_TAG) {
        this.TASK_TAG = TASK_TAG;
    }

    public String getFINISHED_DT() {
        return FINISHED_DT;
    }

    public void setFINISHED_DT(String FINISHED_DT) {
        this.FINISHED_DT = FINISHED_DT;
    }

    public String getSTARTED_DT() {
        return STARTED_DT;
    }

    public void setSTARTED_DT(String STARTED_DT) {
        this.STARTED_DT = STARTED_DT;
    }
}
