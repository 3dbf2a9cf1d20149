package com.ixlavia.vocational.mvp.model.bean;

import java.util.List;

/**
 * The advertisements of one ad position.
 */
public class AdDataBean {
    private List<AdBean> list;

    public List<AdBean> getList() {
        return list;
    }

    public void setList(List<AdBean> list) {
        this.list = list;
    }
}
