/*
 * Wraps the video list; getList hands back the stored reference, so changes through it alter this
 * bean, and it is null until set.
 */
package com.ixlavia.vocational.mvp.model.bean;

import java.util.List;

/**
 * The uploaded study videos.
 */
public class InformationVideoDataBean {
    private List<InformationVideoBean> list;

    public List<InformationVideoBean> getList() {
        return list;
    }

    public void setList(List<InformationVideoBean> list) {
        this.list = list;
    }
}
