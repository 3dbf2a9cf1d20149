/*
 * Groups topics, users and weibo entries as three lists with an int rand in one holder. Each list
 * reference is stored and returned as is, and none is created by default, so a reader must allow
 * for a null list.
 */
package com.ixlavia.community.mvp.model.bean;

import java.util.List;

public class SnsFocusBean {
    private List<SnsNewTopicBean> topic;
    private List<SnsNewUserListBean> user_list;
    private List<SnsNewWeiboBean> weibo;
    /**
     * A primitive int, so it reads 0 when it was never set.
     */
    private int rand;

    public List<SnsNewTopicBean> getTopic() {
        return topic;
    }

    public void setTopic(List<SnsNewTopicBean> topic) {
        this.topic = topic;
    }

    public List<SnsNewUserListBean> getUser_list() {
        return user_list;
    }

    public void setUser_list(List<SnsNewUserListBean> user_list) {
        this.user_list = user_list;
    }

    public List<SnsNewWeiboBean> getWeibo() {
        return weibo;
    }

    public void setWeibo(List<SnsNewWeiboBean> weibo) {
        this.weibo = weibo;
    }

    public int getRand() {
        return rand;
    }

    public void setRand(int rand) {
        this.rand = rand;
    }
}
