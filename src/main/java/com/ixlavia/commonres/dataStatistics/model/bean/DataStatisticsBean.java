/*
 * Carries the numeric code and message returned by the tracking upload, exposed through getters
 * only.
 */
package com.ixlavia.commonres.dataStatistics.model.bean;

/**
 * 埋点上报的返回
 */
public class DataStatisticsBean {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
