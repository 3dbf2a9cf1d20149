/*
 * Wraps the picture list; getList returns the stored reference itself, or null if none was set.
 */
package com.ixlavia.vocational.mvp.model.bean;

import java.util.List;

/**
 * The uploaded study pictures.
 */
public class InformationImageDataBean {
    private List<InformationImageBean> list;

    public List<InformationImageBean> getList() {
        return list;
    }

    public void setList(List<InformationImageBean> list) {
        this.list = list;
    }
}
