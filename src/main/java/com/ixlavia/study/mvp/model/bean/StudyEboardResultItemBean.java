/*
 * Holds one result row as three strings: a success flag, a point value and a title. All are null
 * until set and are exposed only through plain getters and setters.
 */
package com.ixlavia.study.mvp.model.bean;

public class StudyEboardResultItemBean {

    private String isSuccess;
    private String itemPoint;
    private String itemTitle;

    public String getIsSuccess() {
        return isSuccess;
    }

    public void setIsSuccess(String isSuccess) {
        this.isSuccess = isSuccess;
    }

    public String getItemPoint() {
        return itemPoint;
    }

    public void setItemPoint(String itemPoint) {
        this.itemPoint = itemPoint;
    }

    public String getItemTitle() {
        return itemTitle;
    }

    public void setItemTitle(String itemTitle) {
        this.itemTitle = itemTitle;
    }
}
