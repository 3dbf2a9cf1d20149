/*
 * Groups a list of StudyCourseTaskItemBean entries with one int value and two String values.
 */
package com.ixlavia.study.mvp.model.bean;

import java.util.List;

public class StudyCourseTaskBean {

    /**
     * This is an int, so it reads 0 when never set, while the String fields read null.
     */
    private int R;
    private String AREA_NAME;
    private String AREA_ID;
    /**
     * The getter returns the stored list itself, so changes made through it affect this bean. The
     * field stays null until the setter runs.
     */
    private List<StudyCourseTaskItemBean> TASKLIST;

    public List<StudyCourseTaskItemBean> getTASKLIST() {
        return TASKLIST;
    }

    public void setTASKLIST(List<StudyCourseTaskItemBean> TASKLIST) {
        this.TASKLIST = TASKLIST;
    }

    public int getR() {
        return R;
    }

    public void setR(int R) {
        this.R = R;
    }

    public String getAREA_NAME() {
        return AREA_NAME;
    }

    public void setAREA_NAME(String AREA_NAME) {
        this.AREA_NAME = AREA_NAME;
    }

    public String getAREA_ID() {
        return AREA_ID;
    }

    public void setAREA_ID(String AREA_ID) {
        this.AREA_ID = AREA_ID;
    }

}
