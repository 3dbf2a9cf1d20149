/*
 * Wraps a list of ShowVideoPicBean items; the setter stores the given list itself, not a copy.
 */
package com.ixlavia.vocational.mvp.model.bean;

import java.util.List;

public class ShowVideoPicDataBean {
    private List<ShowVideoPicBean> data;

    public List<ShowVideoPicBean> getData() {
        return data;
    }

    public void setData(List<ShowVideoPicBean> data) {
        this.data = data;
    }
}
