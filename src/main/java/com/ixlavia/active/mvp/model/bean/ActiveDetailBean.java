/*
 * Holds the activity-detail answer with plain getters and setters; ActiveDetailsPresenter hands
 * content to the screen only when success is true, and shows its error state otherwise without
 * reading message.
 */
package com.ixlavia.active.mvp.model.bean;


/**
 * 活动详情接口返回的外层数据：详情在 content 里。
 */
public class ActiveDetailBean {

    private boolean success;
    private String message;
    private ActiveDetailContentBean content;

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

    public ActiveDetailContentBean getContent() {
        return content;
    }

    public void setContent(ActiveDetailContentBean content) {
        this.content = content;
    }
}
