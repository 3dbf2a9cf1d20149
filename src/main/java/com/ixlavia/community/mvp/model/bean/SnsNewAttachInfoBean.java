/*
 * Holds an attachment's original and middle image strings, plus the original's width and height as
 * ints. Width and height read 0 when unset, so a caller that divides by either value has to handle
 * the zero case.
 */
package com.ixlavia.community.mvp.model.bean;

public class SnsNewAttachInfoBean {
    private String attach_origin;
    private String attach_middle;
    /**
     * These dimensions sit beside attach_origin, and no field here gives a size for attach_middle.
     */
    private int attach_origin_width;
    private int attach_origin_height;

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

    public int getAttach_origin_width() {
        return attach_origin_width;
    }

    public void setAttach_origin_width(int attach_origin_width) {
        this.attach_origin_width = attach_origin_width;
    }

    public int getAttach_origin_height() {
        return attach_origin_height;
    }

    public void setAttach_origin_height(int attach_origin_height) {
        this.attach_origin_height = attach_origin_height;
    }
}
