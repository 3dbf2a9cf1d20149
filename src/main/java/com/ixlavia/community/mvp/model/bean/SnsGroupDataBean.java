/*
 * Pairs a total count with a list of SnsGroupBean groups, read-only.
 */
package com.ixlavia.community.mvp.model.bean;

import java.util.List;

public class SnsGroupDataBean {
    private int total;
    private List<SnsGroupBean> list;

    public int getTotal() {
        return total;
    }

    public List<SnsGroupBean> getList() {
        return list;
    }
}
