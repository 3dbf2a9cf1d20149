package com.ixlavia.study.mvp.model.bean;

/**
 * The config hub's answer: a status code, its message and the data.
 */
public class StudyStatusBean<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
