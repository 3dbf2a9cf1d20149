/*
 * Groups the offline data for one course: its identifiers and name, plus the list of tasks, each
 * of which holds activities and through them the downloadable resources. It only stores values; no
 * method here checks them or derives anything from them.
 */
package com.ixlavia.study.mvp.model.bean;

import java.util.List;

public class StudyOfflineBean {
    private String COURSE_ID;
    private String COURSE_NAME;
    private String TERMCOURSE_ID;

    private List<StudyOfflineTaskBean> TASK_DATA;

    public String getCOURSE_ID() {
        return COURSE_ID;
    }

    public void setCOURSE_ID(String COURSE_ID) {
        this.COURSE_ID = COURSE_ID;
    }

    public String getCOURSE_NAME() {
        return COURSE_NAME;
    }

    public void setCOURSE_NAME(String COURSE_NAME) {
        this.COURSE_NAME = COURSE_NAME;
    }

    public String getTERMCOURSE_ID() {
        return TERMCOURSE_ID;
    }

    public void setTERMCOURSE_ID(String TERMCOURSE_ID) {
        this.TERMCOURSE_ID = TERMCOURSE_ID;
    }

    public List<StudyOfflineTaskBean> getTASK_DATA() {
        return TASK_DATA;
    }

    public void setTASK_DATA(List<StudyOfflineTaskBean> TASK_DATA) {
        this.TASK_DATA = TASK_DATA;
    }
}
