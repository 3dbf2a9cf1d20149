/*
 * Wraps LearnStudyMaterDataBean rows under dataList; the list is stored by reference and is null
 * until set.
 */
package com.ixlavia.learnservice.mvp.model.bean;

import java.util.List;

public class LearnStudyMaterBean {

    private List<LearnStudyMaterDataBean> dataList;

    public List<LearnStudyMaterDataBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<LearnStudyMaterDataBean> dataList) {
        this.dataList = dataList;
    }
}
