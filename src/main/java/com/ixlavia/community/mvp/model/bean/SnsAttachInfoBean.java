/*
 * Holds one attachment record as six plain strings, each with a getter and setter that store and
 * return the value unchanged. Nothing is checked or converted, so any field stays null until its
 * setter runs.
 */
package com.ixlavia.community.mvp.model.bean;

public class SnsAttachInfoBean {
    private String attach_id;
    private String attach_name;
    private String attach_extension;
    /**
     * The origin, middle and small strings are independent, and setting one leaves the other two
     * as they were.
     */
    private String attach_origin;
    private String attach_middle;
    private String attach_small;

    public String getAttach_id() {
        return attach_id;
    }

    public void setAttach_id(String attach_id) {
        this.attach_id = attach_id;
    }

    public String getAttach_name() {
        return attach_name;
    }

    public void setAttach_name(String attach_name) {
        this.attach_name = attach_name;
    }

    public String getAttach_extension() {
        return attach_extension;
    }

    public void setAttach_extension(String attach_extension) {
        this.attach_extension = attach_extension;
    }

    public String getAttach_origin() {
        return attach_origin;
    }

    public void setAttach_origin(String attach_origin) {
        this.attach_origin = attach_origin;
    }

    public String getAttach_middle() {
        return attach_middle;
    }

    public void setAttach_middle(String attach_middle) {
        this.attach_middle = attach_middle;
    }

    public String getAttach_small() {
        return attach_small;
    }

    public void setAttach_small(String attach_small) {
        this.attach_small = attach_small;
    }
}
