/*
 * Wraps LearnTextbookOrderBean records under orderList; the list is kept by reference and is null
 * until set.
 */
package com.ixlavia.learnservice.mvp.model.bean;

import java.util.List;

/**
 * 我的领取记录bean
 */
public class LearnTextbookMyOrderBean {
    private List<LearnTextbookOrderBean> orderList;

    public List<LearnTextbookOrderBean> getOrderList() {
        return orderList;
    }

    public void setOrderList(List<LearnTextbookOrderBean> orderList) {
        this.orderList = orderList;
    }
}
