/*
 * Holds one textbook order: its code, distribution id, numeric status, counts, price and freight
 * (both as text), and its list of LearnTextbookBean books. Unlike the books it holds, it does not
 * implement Parcelable.
 */
package com.ixlavia.learnservice.mvp.model.bean;

import java.util.List;

/**
 * One textbook order: its code, status, totals and books.
 */
public class LearnTextbookOrderBean {

    private String orderCode;
    private String distributeId;
    /**
     * The only numeric field. An instance that was never set reads 0, and this class cannot tell
     * that apart from a real status of 0.
     */
    private int status;
    /**
     * Totals and freight are strings, so adding or comparing them requires parsing.
     */
    private String totalNumber;
    private String totalPrice;
    private String freight;
    /**
     * May be null when unset; callers iterating it must check.
     */
    private List<LearnTextbookBean> textbooks;

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getDistributeId() {
        return distributeId;
    }

    public void setDistributeId(String distributeId) {
        this.distributeId = distributeId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTotalNumber() {
        return totalNumber;
    }

    public void setTotalNumber(String totalNumber) {
        this.totalNumber = totalNumber;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getFreight() {
        return freight;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    public List<LearnTextbookBean> getTextbooks() {
        return textbooks;
    }

    public void setTextbooks(List<LearnTextbookBean> textbooks) {
        this.textbooks = textbooks;
    }

}
