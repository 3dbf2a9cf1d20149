/*
 * Holds an overall success flag string and a list of StudyEboardResultItemBean rows. Both stay
 * null until set, and the list is stored and returned as the same object.
 */
package com.ixlavia.study.mvp.model.bean;

import java.util.List;

public class StudyEboardResultBean {

    private String isSuccess;
    private List<StudyEboardResultItemBean> items;

    public String getIsSuccess() {
        return isSuccess;
    }

    public void setIsSuccess(String isSuccess) {
        this.isSuccess = isSuccess;
    }

    public List<StudyEboardResultItemBean> getItems() {
        return items;
    }

    public void setItems(List<StudyEboardResultItemBean> items) {
        this.items = items;
    }


}
