/*
 * Holds one list of StudyCommentBean items. The getter returns the stored list itself, which is
 * null until set.
 */
package com.ixlavia.study.mvp.model.bean;

import java.util.List;

public class StudyDiscussionMyCommentBean {

    private List<StudyCommentBean> dataList;

    public List<StudyCommentBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<StudyCommentBean> dataList) {
        this.dataList = dataList;
    }
}
