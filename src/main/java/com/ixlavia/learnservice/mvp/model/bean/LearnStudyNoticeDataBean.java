/*
 * Combines a page of notices with a map from info type keys to labels and an unread count.
 */
package com.ixlavia.learnservice.mvp.model.bean;

import java.util.Map;

public class LearnStudyNoticeDataBean {

    /**
     * infoTypeMap is stored and returned by reference, so changes made through the getter affect
     * this bean. unreadCount is text and must be parsed before being used as a number.
     */
    private Map<String,String> infoTypeMap;
    private LearnStudyNoticePageBean pageInfo;
    private String unreadCount;

    public Map<String, String> getInfoTypeMap() {
        return infoTypeMap;
    }

    public void setInfoTypeMap(Map<String, String> infoTypeMap) {
        this.infoTypeMap = infoTypeMap;
    }

    public LearnStudyNoticePageBean getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(LearnStudyNoticePageBean pageInfo) {
        this.pageInfo = pageInfo;
    }

    public String getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(String unreadCount) {
        this.unreadCount = unreadCount;
    }
}
