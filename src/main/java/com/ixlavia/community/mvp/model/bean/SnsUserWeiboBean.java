/*
 * Pairs a total count with a list of SnsNewWeiboBean posts by one user, read-only.
 */
package com.ixlavia.community.mvp.model.bean;

import java.util.List;

public class SnsUserWeiboBean {
    private int total;
    private List<SnsNewWeiboBean> list;

    public int getTotal() {
        return total;
    }

    public List<SnsNewWeiboBean> getList() {
        return list;
    }
}
