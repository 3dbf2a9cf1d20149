/*
 * Maps one bill record from JSON through Gson's @SerializedName keys: an order number, its line
 * items, a time and a receipt URL, each read and written through plain accessors.
 */
package com.ixlavia.learnservice.mvp.model.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LearnBillBean {

    @SerializedName("order_bills_sn")
    private String mOrderSn;
    @SerializedName("itemList")
    private List<LearnBillSonBean> mItems;
    /**
     * Filled from the pay_time key but exposed through getCreateTime and setCreateTime, so a
     * rename on either side must keep this mapping.
     */
    @SerializedName("pay_time")
    private String mCreateTime;

    @SerializedName("url")
    private String mReceiptUrl;

    public String getOrderSn() {
        return mOrderSn;
    }

    public void setOrderSn(String orderSn) {
        this.mOrderSn = orderSn;
    }

    public List<LearnBillSonBean> getItems() {
        return mItems;
    }

    public void setItems(List<LearnBillSonBean> items) {
        this.mItems = items;
    }

    public String getCreateTime() {
        return mCreateTime;
    }

    public void setCreateTime(String createTime) {
        this.mCreateTime = createTime;
    }

    public String getReceiptUrl() {
        return mReceiptUrl;
    }

    public void setReceiptUrl(String receiptUrl) {
        this.mReceiptUrl = receiptUrl;
    }
}
