/*
 * Pairs a list of term entries with an unfinishedOrder count.
 */
package com.ixlavia.learnservice.mvp.model.bean;

import java.util.List;

/**
 * 教材专属bean
 */
public class LearnTextbookAllBean {
    /**
     * unfinishedOrder is an int, so an absent value reads 0 and looks the same as a real count of
     * zero.
     */
    private int unfinishedOrder;
    private List<LearnTextbookTermBean> termList;

    public int getUnfinishedOrder() {
        return unfinishedOrder;
    }

    public void setUnfinishedOrder(int unfinishedOrder) {
        this.unfinishedOrder = unfinishedOrder;
    }

    public List<LearnTextbookTermBean> getTermList() {
        return termList;
    }

    public void setTermList(List<LearnTextbookTermBean> termList) {
        this.termList = termList;
    }
}
