/*
 * Bundles a group's detail result: an int total, one SnsGroupBean under the name weiba, a list of
 * SnsGroupFollowUserBean and a list of SnsPostsBean.
 */
package com.ixlavia.community.mvp.model.bean;

import java.util.List;

public class SnsGroupDetailDataBean {
    /**
     * The total is stored on its own, and nothing here ties it to list, so it can differ from
     * list.size().
     */
    private int total;
    private SnsGroupBean weiba;
    private List<SnsGroupFollowUserBean> user;
    private List<SnsPostsBean> list;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public SnsGroupBean getWeiba() {
        return weiba;
    }

    public void setWeiba(SnsGroupBean weiba) {
        this.weiba = weiba;
    }

    public List<SnsGroupFollowUserBean> getUser() {
        return user;
    }

    public void setUser(List<SnsGroupFollowUserBean> user) {
        this.user = user;
    }

    public List<SnsPostsBean> getList() {
        return list;
    }

    public void setList(List<SnsPostsBean> list) {
        this.list = list;
    }
}
