/*
 * Holds just a course id and name, both supplied through the only constructor and changeable
 * afterwards through the setters.
 */
package com.ixlavia.study.mvp.model.bean;

public class StudyOfflineCourseInfoBean {
    private String COURSE_ID;
    private String COURSE_NAME;

    public StudyOfflineCourseInfoBean(String COURSE_ID, String COURSE_NAME) {
        this.COURSE_ID = COURSE_ID;
        this.COURSE_NAME = COURSE_NAME;
    }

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
}
