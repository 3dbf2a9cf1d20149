/*
 * Holds the title and URL of one page as two nullable strings with plain accessors, and is nested
 * inside ReportOtherDataBody as its content.
 */
package com.ixlavia.vocational.mvp.model.bean;

public class ReportOtherDataContentBody {
    private String pageTile;
    private String pageUrl;

    public String getPageTile() {
        return pageTile;
    }

    public void setPageTile(String pageTile) {
        this.pageTile = pageTile;
    }

    public String getPageUrl() {
        return pageUrl;
    }

    public void setPageUrl(String pageUrl) {
        this.pageUrl = pageUrl;
    }
}
