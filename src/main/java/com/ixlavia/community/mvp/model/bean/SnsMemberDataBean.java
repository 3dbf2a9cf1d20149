/*
 * Pairs a total count with a list of SnsMemberBean entries, read-only.
 */
package com.ixlavia.community.mvp.model.bean;

import java.util.List;

public class SnsMemberDataBean {
    private int total;
    private List<SnsMemberBean> list;

    public int getTotal() {
        return total;
    }

    public List<SnsMemberBean> getList() {
        return list;
    }
}
