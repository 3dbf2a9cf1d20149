/*
 * Carries the two text values KHSM and KCJJ of the payload that
 * StudyApiService.getCourseInformationBean wraps in HostStudyBean. Both stay null until they are
 * set.
 */
package com.ixlavia.timetable.mvp.model.bean;

public class CourseInformationBean {
    /**
     * KHSM : 假设课程n
     * KCJJ : 课程介绍n
     */

    private String KHSM;
    private String KCJJ;

    public String getKHSM() {
        return KHSM;
    }

    public void setKHSM(String KHSM) {
        this.KHSM = KHSM;
    }

    public String getKCJJ() {
        return KCJJ;
    }

    public void setKCJJ(String KCJJ) {
        this.KCJJ = KCJJ;
    }
}
