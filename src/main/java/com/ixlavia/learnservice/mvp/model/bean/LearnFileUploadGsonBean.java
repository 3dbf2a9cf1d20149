/*
 * Wraps a list of upload entries under the key resultList; the list stays null until the setter
 * runs, and is stored and returned as the same reference.
 */
package com.ixlavia.learnservice.mvp.model.bean;

import java.util.List;

public class LearnFileUploadGsonBean {

    private List<LearnFileUploadBean> resultList;

    public List<LearnFileUploadBean> getResultList() {
        return resultList;
    }

    public void setResultList(List<LearnFileUploadBean> resultList) {
        this.resultList = resultList;
    }
}
