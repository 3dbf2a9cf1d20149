package com.ixlavia.vocational.mvp.model.bean;

/**
 * A notice pushed through JPush.
 */
public class NoticeMessageBean {
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
