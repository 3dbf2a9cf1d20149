/*
 * Holds one city as four strings and one int, with direct getters and setters and no checks.
 * is_open is a primitive int that reads 0 when unset, and the string fields read null; the getters
 * return them unchanged.
 */
package com.ixlavia.vocational.mvp.model.bean;

/**
 * A city of the region picker.
 */
public class RegionCityBean {
    private String name;
    private int is_open;
    private String province;
    private String id;
    private String pid;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIs_open() {
        return is_open;
    }

    public void setIs_open(int is_open) {
        this.is_open = is_open;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }
}
