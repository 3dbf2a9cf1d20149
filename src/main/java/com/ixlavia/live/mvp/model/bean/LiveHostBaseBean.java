/*
 * A generic wrapper around each live-interface response. The presenters check isSuccess first,
 * then take getData on success or show getMessage on failure. T is the payload type, such as
 * LiveActionDataBean for the live lists.
 */
package com.ixlavia.live.mvp.model.bean;

/**
 * 直播接口返回的外层数据
 */
public class LiveHostBaseBean<T> {

    /**
     * The default is false, so a response that leaves this field out counts as a failure in every
     * presenter check.
     */
    private boolean success;
    private String message;
    private T data;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
