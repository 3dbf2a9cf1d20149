/*
 * Holds the activity-home answer; ActiveMainPresenter passes content to loadActiveDone only when
 * success is true, and otherwise shows the error state without reading message.
 */
package com.ixlavia.active.mvp.model.bean;


/**
 * 活动首页接口返回的外层数据：近期活动和我的活动在 content 里。
 */
public class ActiveMainBean {

    private boolean success;
    private String message;
    private ActiveMainContentBean content;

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

    public ActiveMainContentBean getContent() {
        return content;
    }

    public void setContent(ActiveMainContentBean content) {
        this.content = content;
    }
}
