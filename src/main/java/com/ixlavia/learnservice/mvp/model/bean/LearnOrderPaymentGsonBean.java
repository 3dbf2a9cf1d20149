/*
 * Wraps a list of LearnOrderPaymentBean items in one field; the getter returns the stored list
 * itself, and the setter replaces it whole.
 */
package com.ixlavia.learnservice.mvp.model.bean;

import java.util.List;

/**
 * The billing host's order list.
 */
public class LearnOrderPaymentGsonBean {

    private List<LearnOrderPaymentBean> list;

    public List<LearnOrderPaymentBean> getList() {
        return list;
    }

    public void setList(List<LearnOrderPaymentBean> list) {
        this.list = list;
    }

}
