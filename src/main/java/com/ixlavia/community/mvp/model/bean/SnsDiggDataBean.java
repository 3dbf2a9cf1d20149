/*
 * Pairs a total count with a list of SnsDiggBean users, read-only.
 */
package com.ixlavia.community.mvp.model.bean;

import java.util.List;

public class SnsDiggDataBean {
    private int total;
    private List<SnsDiggBean> list;

    public int getTotal() {
        return total;
    }

    public List<SnsDiggBean> getList() {
        return list;
    }
}
