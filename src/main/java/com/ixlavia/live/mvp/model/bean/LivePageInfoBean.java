/*
 * Holds one page of live entries together with the total page count. The list stays null and the
 * count stays 0 until they are set or deserialized.
 */
package com.ixlavia.live.mvp.model.bean;

import java.util.List;

/**
 * 直播列表分页信息
 */
public class LivePageInfoBean {

    private List<LiveActionContentBean> content;
    private int totalPages;

    public List<LiveActionContentBean> getContent() {
        return content;
    }

    public void setContent(List<LiveActionContentBean> content) {
        this.content = content;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }
}
