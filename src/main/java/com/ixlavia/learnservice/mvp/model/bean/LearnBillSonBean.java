/*
 * Holds one line item of a bill, with the price and item name taken from the JSON keys price and
 * items_name.
 */
package com.ixlavia.learnservice.mvp.model.bean;

import com.google.gson.annotations.SerializedName;

public class LearnBillSonBean {

    @SerializedName("price")
    private String mOrderAmount;
    @SerializedName("items_name")
    private String mOrderName;
    private String mCreateTime;

    public String getOrderAmount() {
        return mOrderAmount;
    }

    public void setOrderAmount(String orderAmount) {
        this.mOrderAmount = orderAmount;
    }

    public String getOrderName() {
        return mOrderName;
    }

    public void setOrderName(String orderName) {
        this.mOrderName = orderName;
    }

    public String getCreateTime() {
        return mCreateTime;
    }

    public void setCreateTime(String createTime) {
        this.mCreateTime = createTime;
    }
}
