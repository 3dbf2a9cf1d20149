/*
 * Gson fills the one list from the answer's dataList, and it stays null when the answer has none,
 * so a reader must check for null.
 */
package com.ixlavia.study.mvp.model.bean;

import java.util.List;

/**
 * The classmates' case analyses (studAnalysis.do).
 */
public class StudyCaseStudentListBean {

    private List<StudyCaseStudentBean> dataList;

    public List<StudyCaseStudentBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<StudyCaseStudentBean> dataList) {
        this.dataList = dataList;
    }
}
