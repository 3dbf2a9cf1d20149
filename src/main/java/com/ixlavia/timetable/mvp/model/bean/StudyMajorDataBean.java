/*
 * Wraps majorList, a list of StudyMajorBean records. The getter returns the stored list itself,
 * which is null until set.
 */
package com.ixlavia.timetable.mvp.model.bean;

import java.util.List;

public class StudyMajorDataBean {


    private List<StudyMajorBean> majorList;

    public List<StudyMajorBean> getMajorList() {
        return majorList;
    }

    public void setMajorList(List<StudyMajorBean> majorList) {
        this.majorList = majorList;
    }
}
