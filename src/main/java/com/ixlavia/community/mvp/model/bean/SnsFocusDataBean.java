/*
 * Collects SnsTopicBean, SnsWeiboBean and SnsRecommendUserBean lists plus an int rand in one
 * holder. It only stores and returns references, with no copying, filtering or ordering of the
 * lists.
 */
package com.ixlavia.community.mvp.model.bean;

import java.util.List;

public class SnsFocusDataBean {
    private List<SnsTopicBean> topic;
    private List<SnsWeiboBean> weibo;
    private List<SnsRecommendUserBean> user_list;
    /**
     * Reads 0 when never set, because it is a primitive int.
     */
    private int rand;

    public List<SnsTopicBean> getTopic() {
        return topic;
    }

    public void setTopic(List<SnsTopicBean> topic) {
        this.topic = topic;
    }

    public List<SnsWeiboBean> getWeibo() {
        return weibo;
    }

    public void setWeibo(List<SnsWeiboBean> weibo) {
        this.weibo = weibo;
    }

    public List<SnsRecommendUserBean> getUser_list() {
        return user_list;
    }

    public void setUser_list(List<SnsRecommendUserBean> user_list) {
        this.user_list = user_list;
    }

    public int getRand() {
        return rand;
    }

    public void setRand(int rand) {
        this.rand = rand;
    }
}
