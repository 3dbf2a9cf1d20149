/*
 * Wraps one answer: code and msg give the outcome, and data carries the payload, whose type each
 * call picks through T.
 */
package com.ixlavia.vocational.mvp.model.bean;

/**
 * Answer envelope of the study server (getStudyMajor, getLiveList, getKbList, specialtyStudyStatis).
 */
public class AppStudyBean<T> {
    private int code;
    private String msg;
    /**
     * data stays null until it is set, and nothing here ties its presence to the value of code.
     */
    private T data;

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

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
