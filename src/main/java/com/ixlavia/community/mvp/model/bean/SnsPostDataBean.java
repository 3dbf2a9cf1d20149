/*
 * Post detail answer that combines a total count, the post itself as SnsPostInfoBean, and its
 * SnsPostCommentBean list.
 */
package com.ixlavia.community.mvp.model.bean;

import java.util.List;

public class SnsPostDataBean {
    private int total;
    private SnsPostInfoBean info;
    private List<SnsPostCommentBean> commentList;

    public int getTotal() {
        return total;
    }

    public SnsPostInfoBean getInfo() {
        return info;
    }

    public List<SnsPostCommentBean> getCommentList() {
        return commentList;
    }
}
