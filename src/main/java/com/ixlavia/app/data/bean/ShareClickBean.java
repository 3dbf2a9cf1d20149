/*
 * Holds a single string field, null until setShareBtnClick is called, and returns it through the
 * matching getter.
 */
package com.ixlavia.app.data.bean;

/**
 * 网页的分享按钮被点击 (shareBtnClick: "1"), 经 WebHostBean 交给网页
 */
public class ShareClickBean {
    private String shareBtnClick;

    public String getShareBtnClick() {
        return shareBtnClick;
    }

    public void setShareBtnClick(String shareBtnClick) {
        this.shareBtnClick = shareBtnClick;
    }
}
