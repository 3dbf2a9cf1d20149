/*
 * Pairs an int status and a message with a LicenseCourseBean payload; an absent code reads 0, not
 * 200, and data stays null when unset, so check both before use.
 */
package com.ixlavia.vocational.mvp.model.bean;

/**
 * Answer of getLicenseCourse: code 200 is success.
 */
public class LicenseCourseGsonBean {
    private int code;
    private String msg;
    private LicenseCourseBean data;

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

    public LicenseCourseBean getData() {
        return data;
    }

    public void setData(LicenseCourseBean data) {
        this.data = data;
    }
}
