/*
 * Pairs an int status and a message with a list of RecommendCourseContentBean. An unset code reads
 * 0, and getData returns the stored list itself, null when absent, so check code and null before
 * iterating.
 */
package com.ixlavia.vocational.mvp.model.bean;

import java.util.List;

/**
 * Answer of recommendCourse: code 200 is success; data holds the recommended courses.
 */
public class RecommendCourseBean {
    private int code;
    private String msg;
    private List<RecommendCourseContentBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<RecommendCourseContentBean> getData() {
        return data;
    }

    public void setData(List<RecommendCourseContentBean> data) {
        this.data = data;
    }
}
