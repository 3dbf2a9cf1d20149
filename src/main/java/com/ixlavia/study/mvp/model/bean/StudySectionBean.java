/*
 * Carries one sub-course's basic attributes as Strings and its chapters as a list of
 * StudySectionItemBean. Each chapter in turn holds a list of StudySectionActBean rows, forming a
 * three-level tree of sub-course, chapter and activity. The class only stores values through plain
 * getters and setters, and nothing in it fills, copies, sorts or validates the list.
 */
package com.ixlavia.study.mvp.model.bean;

import java.util.List;

/**
 * 课程介绍实体-子课程基本信息
 */
public class StudySectionBean {
    /**
     * Every scalar field here is a String, so ORDER_NO and TOTALCELLPOINT must be parsed before
     * numeric comparison or summing.
     */
    private String TASK_IMAGE;
    private String STUDY_TARGET;
    private String R;
    private String NEED_STATISTICS;
    private String TASK_NAME;
    private String TASK_STYLE;
    private String HAS_BASEINFOPOINT;
    private String ORDER_NO;
    private String TASK_ID;
    private String TOTALCELLPOINT;
    /**
     * Null until set, so code walking the tree must handle a null list as well as an empty one
     * before reaching the activity rows.
     */
    private List<StudySectionItemBean> CHAPTERLIST;

    public String getTASK_IMAGE() {
        return TASK_IMAGE;
    }

    public void setTASK_IMAGE(String TASK_IMAGE) {
        this.TASK_IMAGE = TASK_IMAGE;
    }

    public String getSTUDY_TARGET() {
        return STUDY_TARGET;
    }

    public void setSTUDY_TARGET(String STUDY_TARGET) {
        this.STUDY_TARGET = STUDY_TARGET;
    }

    public String getR() {
        return R;
    }

    public void setR(String R) {
        this.R = R;
    }

    public String getNEED_STATISTICS() {
        return NEED_STATISTICS;
    }

    public void setNEED_STATISTICS(String NEED_STATISTICS) {
        this.NEED_STATISTICS = NEED_STATISTICS;
    }

    public String getTASK_NAME() {
        return TASK_NAME;
    }

    public void setTASK_NAME(String TASK_NAME) {
        this.TASK_NAME = TASK_NAME;
    }

    public String getTASK_STYLE() {
        return TASK_STYLE;
    }

    public void setTASK_STYLE(String TASK_STYLE) {
        this.TASK_STYLE = TASK_STYLE;
    }

    public String getHAS_BASEINFOPOINT() {
        return HAS_BASEINFOPOINT;
    }

    public void setHAS_BASEINFOPOINT(String HAS_BASEINFOPOINT) {
        this.HAS_BASEINFOPOINT = HAS_BASEINFOPOINT;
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

    public String getTOTALCELLPOINT() {
        return TOTALCELLPOINT;
    }

    public void setTOTALCELLPOINT(String TOTALCELLPOINT) {
        this.TOTALCELLPOINT = TOTALCELLPOINT;
    }

    /**
     * Returns the stored list itself, so adding or removing chapters through the result changes
     * this bean's contents.
     */
    public List<StudySectionItemBean> getCHAPTERLIST() {
        return CHAPTERLIST;
    }

    /**
     * Keeps the passed reference without copying, so later changes to the caller's list show up
     * here.
     */
    public void setCHAPTERLIST(List<StudySectionItemBean> CHAPTERLIST) {
        this.CHAPTERLIST = CHAPTERLIST;
    }
}
