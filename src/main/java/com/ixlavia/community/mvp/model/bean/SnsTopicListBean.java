/*
 * Joins one SnsTopicDetailBean and one SnsFeedsBean in a single holder; each stays null until it
 * is set.
 */
package com.ixlavia.community.mvp.model.bean;

public class SnsTopicListBean {
    private SnsTopicDetailBean detail;
    private SnsFeedsBean feeds;

    public SnsTopicDetailBean getDetail() {
        return detail;
    }

    public void setDetail(SnsTopicDetailBean detail) {
        this.detail = detail;
    }

    public SnsFeedsBean getFeeds() {
        return feeds;
    }

    public void setFeeds(SnsFeedsBean feeds) {
        this.feeds = feeds;
    }
}
