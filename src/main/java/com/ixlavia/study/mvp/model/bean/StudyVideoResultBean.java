/*
 * Wraps an overall success value and a list of per-item results. isSuccess is a String, so callers
 * compare text rather than a boolean, and items stays null until set.
 */
package com.ixlavia.study.mvp.model.bean;

import java.util.List;

public class StudyVideoResultBean {
    private String isSuccess;
    private List<StudyVideoResultItemBean> items;

    public String getIsSuccess() {
        return isSuccess;
    }

    public void setIsSuccess(String isSuccess) {
        this.isSuccess = isSuccess;
    }

    public List<StudyVideoResultItemBean> getItems() {
        return items;
    }

    public void setItems(List<StudyVideoResultItemBean> items) {
        this.items = items;
    }
}
