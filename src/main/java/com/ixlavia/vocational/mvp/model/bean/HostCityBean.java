/*
 * Holds one city entry as five fields, each reached by a getter and setter that read or write it
 * directly, with no check or conversion.
 */
package com.ixlavia.vocational.mvp.model.bean;

/**
 * A hot city of the region picker (getHostCity).
 */
public class HostCityBean {
    private String region_name;
    /**
     * is_open is a primitive int, so an entry built without it reads 0, never null.
     */
    private int is_open;
    private String parent_name;
    /**
     * region_id and parent_id are strings, so compare them with equals, not ==.
     */
    private String region_id;
    private String parent_id;

    public String getRegion_name() {
        return region_name;
    }

    public void setRegion_name(String region_name) {
        this.region_name = region_name;
    }

    public int getIs_open() {
        return is_open;
    }

    public void setIs_open(int is_open) {
        this.is_open = is_open;
    }

    public String getParent_name() {
        return parent_name;
    }

    public void setParent_name(String parent_name) {
        this.parent_name = parent_name;
    }

    public String getRegion_id() {
        return region_id;
    }

    public void setRegion_id(String region_id) {
        this.region_id = region_id;
    }

    public String getParent_id() {
        return parent_id;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }
}
