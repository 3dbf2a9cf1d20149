/*
 * Wraps one answer from the main server, with both a status and a code field alongside msg and a
 * data payload typed by T.
 */
package com.ixlavia.vocational.mvp.model.bean;

/**
 * Answer envelope of the main server: status 1 or 200 is success.
 */
public class HostBean<T> {
    /**
     * status and code are separate ints, each 0 when it is absent, so an answer that carries only
     * one of them leaves the other at 0.
     */
    private int status;
    private int code;
    private String msg;
    /**
     * data stays null until it is set, and nothing here ties it to status or code.
     */
    private T data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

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
