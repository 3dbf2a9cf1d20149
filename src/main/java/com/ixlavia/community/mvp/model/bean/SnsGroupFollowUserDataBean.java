/*
 * Pairs a total count with a list of SnsGroupFollowUserBean entries, read-only.
 */
package com.ixlavia.community.mvp.model.bean;

import java.util.List;

public class SnsGroupFollowUserDataBean {
    private int total;
    private List<SnsGroupFollowUserBean> list;

    public int getTotal() {
        return total;
    }

    public List<SnsGroupFollowUserBean> getList() {
        return list;
    }
}
