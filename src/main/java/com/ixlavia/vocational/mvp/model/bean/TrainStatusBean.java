/*
 * Holds one status code as a string, so callers compare text such as "1" rather than numbers; it
 * is null until set.
 */
package com.ixlavia.vocational.mvp.model.bean;

/**
 *培训通知状态
 */


public class TrainStatusBean {


    /**
     *  netinStatus : 1
     *  1 正常，0待入网3未开学
     *
     */

    private String netinStatus;

    public String getNetinStatus() {
        return netinStatus;
    }

    public void setNetinStatus(String netinStatus) {
        this.netinStatus = netinStatus;
    }
}
