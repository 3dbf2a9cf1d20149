/*
 * Wraps a list of StudyFileUploadBean results; the getter returns the held reference itself, which
 * is null until it is set.
 */
package com.ixlavia.study.mvp.model.bean;

import java.util.List;

public class StudyFileUploadGsonBean {
    private List<StudyFileUploadBean> resultList;

    public List<StudyFileUploadBean> getResultList() {
        return resultList;
    }

    public void setResultList(List<StudyFileUploadBean> resultList) {
        this.resultList = resultList;
    }
}
