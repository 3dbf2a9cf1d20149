package com.ixlavia.vocational.mvp.model.bean;

/**
 * One college of the user: its tab type, page url and whether it is a GK college ("1").
 */
public class CollegeBean {
    private String tabType;
    private String url;
    private String isGK;

    public String getTabType() {
        return tabType;
    }

    public void setTabType(String tabType) {
        this.tabType = tabType;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getIsGK() {
        return isGK;
    }

    public void setIsGK(String isGK) {
        this.isGK = isGK;
    }
}
