/*
 * Holds the activity-list answer: success says whether the call worked, message carries the
 * server's note, and content is the day's activities, which ActiveCalendarPresenter passes on only
 * when success is true.
 */
package com.ixlavia.active.mvp.model.bean;

import java.util.List;

/**
 * 活动列表接口返回的外层数据：某一天的活动在 content 里。
 */
public class ActiveBean {

    private boolean success;
    private String message;
    private List<ActiveContentBean> content;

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

    public List<ActiveContentBean> getContent() {
        return content;
    }

    public void setContent(List<ActiveContentBean> content) {
        this.content = content;
    }
}
