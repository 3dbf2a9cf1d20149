/*
 * Wraps the answer for a course ranking: code and msg give the outcome, and data is typed directly
 * as CourseRankDataBean, not through a generic parameter.
 */
package com.ixlavia.vocational.mvp.model.bean;

/**
 * Answer of getCourseRankList: code 200 is success.
 */
public class CourseRankGsonBean {
    private int code;
    private String msg;
    /**
     * data stays null until it is set, so read code first and null-check data.
     */
    private CourseRankDataBean data;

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

    public CourseRankDataBean getData() {
        return data;
    }

    public void setData(CourseRankDataBean data) {
        this.data = data;
    }
}
