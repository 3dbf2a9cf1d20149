/*
 * Pairs a total count with a list of SnsCommentBean; both are read-only.
 */
package com.ixlavia.community.mvp.model.bean;

import java.util.List;

public class SnsCommentDataBean {
    private int total;
    private List<SnsCommentBean> list;

    public int getTotal() {
        return total;
    }

    public List<SnsCommentBean> getList() {
        return list;
    }
}
