/*
 * Holds a catalogue response: one CourseStageBean for the course and class, plus a list of
 * CourseCatalogueFirstBean entries. StudyApiService.getCatalogInfo returns it inside
 * HostStudyBean.
 */
package com.ixlavia.timetable.mvp.model.bean;

import java.util.List;

public class CourseCatalogueBean {
    /**
     * courseStage : {"bjmc":"我是班级","classId":"sdjkjasdjksfkj","courseId":"我是课程id","kcmc":"我是课程名字","recId":"我是recid"}
     * resultList : []
     */

    private CourseStageBean courseStage;
    /**
     * The list can be empty, and it stays null if it is never set.
     */
    private List<CourseCatalogueFirstBean> resultList;

    public CourseStageBean getCourseStage() {
        return courseStage;
    }

    public void setCourseStage(CourseStageBean courseStage) {
        this.courseStage = courseStage;
    }

    public List<CourseCatalogueFirstBean> getResultList() {
        return resultList;
    }

    public void setResultList(List<CourseCatalogueFirstBean> resultList) {
        this.resultList = resultList;
    }
}
