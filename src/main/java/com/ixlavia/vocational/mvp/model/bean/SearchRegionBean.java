/*
 * Holds one name string with a direct getter and setter; it is null until set.
 */
package com.ixlavia.vocational.mvp.model.bean;

/**
 * A region found by searchRegion.
 */
public class SearchRegionBean {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
