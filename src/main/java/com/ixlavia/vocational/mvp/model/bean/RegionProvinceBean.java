/*
 * Holds a name, an id string and a list of RegionCityBean. getChildren returns the stored list
 * itself, or null if none was set, so an empty list and a missing one look different to callers.
 */
package com.ixlavia.vocational.mvp.model.bean;

import java.util.List;

/**
 * A province with its cities (getAllCity).
 */
public class RegionProvinceBean {
    private List<RegionCityBean> children;
    private String name;
    private String id;

    public List<RegionCityBean> getChildren() {
        return children;
    }

    public void setChildren(List<RegionCityBean> children) {
        this.children = children;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
