/*
 * Outer wrapper nesting LearnPointInfoBean under pageInfo; reaching the points goes through
 * getPageInfo().getContent(), either of which may be null.
 */
package com.ixlavia.learnservice.mvp.model.bean;

public class LearnPointInfoDataBean {

    private LearnPointInfoBean pageInfo;

    public LearnPointInfoBean getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(LearnPointInfoBean pageInfo) {
        this.pageInfo = pageInfo;
    }
}
