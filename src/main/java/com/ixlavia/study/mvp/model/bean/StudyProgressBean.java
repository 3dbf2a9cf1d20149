/*
 * Plain holder, not Parcelable, that pairs a count kept as a String with a list of
 * StudyActCompletionBean.
 */
package com.ixlavia.study.mvp.model.bean;

import java.util.List;

public class StudyProgressBean {
    private String passStudCount;
    /**
     * The getter returns this same list reference, so changes made through it show up here; null
     * until set.
     */
    private List<StudyActCompletionBean> resultList;

    public String getPassStudCount() {
        return passStudCount;
    }

    public void setPassStudCount(String passStudCount) {
        this.passStudCount = passStudCount;
    }

    public List<StudyActCompletionBean> getResultList() {
        return resultList;
    }

    public void setResultList(List<StudyActCompletionBean> resultList) {
        this.resultList = resultList;
    }
}
