/*
 * Holds an int status, a message and a url string with direct getters and setters. status is a
 * primitive int, so it reads 0 when unset; the url reads null.
 */
package com.ixlavia.vocational.mvp.model.bean;

/**
 * An uploaded avatar (uploadFile).
 */
public class UpLoadFileBean {
    private int status;
    private String msg;
    /**
     * 头像地址
     */
    private String url;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
