/*
 * Holds one textbook delivery's logistics: the carrier, the waybill code and the list of tracking
 * steps, each a LearnOrderLogisticsDeatilBean.
 */
package com.ixlavia.learnservice.mvp.model.bean;

import java.util.List;

/**
 * Logistics of a textbook delivery: the carrier, the waybill and its steps.
 */
public class LearnOrderLogisticsDataBean {

    private String logisticsComp;
    private String waybillCode;
    /**
     * Null until set. The getter returns this list itself rather than a copy, so a caller's
     * changes show up here.
     */
    private List<LearnOrderLogisticsDeatilBean> logisticsDetails;

    public String getLogisticsComp() {
        return logisticsComp;
    }

    public void setLogisticsComp(String logisticsComp) {
        this.logisticsComp = logisticsComp;
    }

    public String getWaybillCode() {
        return waybillCode;
    }

    public void setWaybillCode(String waybillCode) {
        this.waybillCode = waybillCode;
    }

    public List<LearnOrderLogisticsDeatilBean> getLogisticsDetails() {
        return logisticsDetails;
    }

    public void setLogisticsDetails(List<LearnOrderLogisticsDeatilBean> logisticsDetails) {
        this.logisticsDetails = logisticsDetails;
    }

}
