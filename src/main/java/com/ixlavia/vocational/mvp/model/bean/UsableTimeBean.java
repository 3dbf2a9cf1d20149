/*
 * Holds one remaining-time value as a long, which is 0 until set; no unit is fixed here.
 */
package com.ixlavia.vocational.mvp.model.bean;

/**
 * Describe：可用天数
 */

public class UsableTimeBean {
    private long left_time;

    public long getLeft_time() {
        return left_time;
    }

    public void setLeft_time(long left_time) {
        this.left_time = left_time;
    }
}
