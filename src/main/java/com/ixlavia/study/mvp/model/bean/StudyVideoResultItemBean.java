/*
 * Holds one result line: a title paired with its own success string. Like the parent's value, it
 * is text rather than a boolean and is null until set.
 */
package com.ixlavia.study.mvp.model.bean;

public class StudyVideoResultItemBean {
    private String isSuccess;

    private String itemTitle;

    public String getIsSuccess() {
        return isSuccess;
    }

    public void setIsSuccess(String isSuccess) {
        this.isSuccess = isSuccess;
    }

    public String getItemTitle() {
        return itemTitle;
    }

    public void setItemTitle(String itemTitle) {
        this.itemTitle = itemTitle;
    }
}
