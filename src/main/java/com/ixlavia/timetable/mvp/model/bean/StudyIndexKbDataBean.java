/*
 * Wraps a list of StudyIndexKbBean entries. The getter returns the stored list itself, which is
 * null until set.
 */
package com.ixlavia.timetable.mvp.model.bean;

import java.util.List;

//信息内容模块
public class StudyIndexKbDataBean {
    private List<StudyIndexKbBean> dataList;

    public List<StudyIndexKbBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<StudyIndexKbBean> dataList) {
        this.dataList = dataList;
    }
}
