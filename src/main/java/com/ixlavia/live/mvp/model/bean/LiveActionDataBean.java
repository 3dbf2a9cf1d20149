/*
 * Holds the page info inside the LiveHostBaseBean payload that LiveService.getLiveList returns.
 */
package com.ixlavia.live.mvp.model.bean;

/**
 * 直播列表数据
 */
public class LiveActionDataBean {
    private LivePageInfoBean pageInfo;

    public LivePageInfoBean getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(LivePageInfoBean pageInfo) {
        this.pageInfo = pageInfo;
    }
}
