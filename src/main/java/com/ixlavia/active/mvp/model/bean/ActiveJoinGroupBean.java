/*
 * Serves both the group and the live-group join answers; when success is false the presenter shows
 * message, or a fixed busy text if message is null.
 */
package com.ixlavia.active.mvp.model.bean;


/**
 * 加群、加入直播间接口返回的数据：success 为能否加入，message 为不能时的提示。
 */
public class ActiveJoinGroupBean {

    private boolean success;
    private String message;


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

}
