/*
 * Holds a page of StudyNoticeBean entries together with three int counters and two String status
 * values. Each is a plain field with a getter and setter and no validation.
 */
package com.ixlavia.study.mvp.model.bean;

import java.util.List;

public class StudyNoticeGsonBean {
    /**
     * These three ints default to 0 when never set, so a 0 cannot be told apart from a missing
     * value. The class enforces no relation between them, such as current not exceeding pages.
     */
    private int courseInfoCount;
    private int courseInfoCurrent;
    private int courseInfoPages;
    /**
     * Null until set. The getter returns the stored list itself, so callers must check for null
     * before iterating.
     */
    private List<StudyNoticeBean> courseInfos;
    /**
     * Both MSG and RESULT are free text. Any success test compares Strings and must allow for
     * null.
     */
    private String MSG;
    private String RESULT;

    public String getMSG() {
        return MSG;
    }

    public void setMSG(String MSG) {
        this.MSG = MSG;
    }

    public String getRESULT() {
        return RESULT;
    }

    public void setRESULT(String RESULT) {
        this.RESULT = RESULT;
    }

    public int getCourseInfoCount() {
        return courseInfoCount;
    }

    public void setCourseInfoCount(int courseInfoCount) {
        this.courseInfoCount = courseInfoCount;
    }

    public int getCourseInfoCurrent() {
        return courseInfoCurrent;
    }

    public void setCourseInfoCurrent(int courseInfoCurrent) {
        this.courseInfoCurrent = courseInfoCurrent;
    }

    public int getCourseInfoPages() {
        return courseInfoPages;
    }

    public void setCourseInfoPages(int courseInfoPages) {
        this.courseInfoPages = courseInfoPages;
    }

    public List<StudyNoticeBean> getCourseInfos() {
        return courseInfos;
    }

    public void setCourseInfos(List<StudyNoticeBean> courseInfos) {
        this.courseInfos = courseInfos;
    }
}
