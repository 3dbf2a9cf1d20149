package com.ixlavia.timetable.mvp.model.bean;

import java.util.List;

/**
 * One day of the timetable with the term's state on that day.
 */
public class StudyIndexKbBean {
    private String kbDate;  //日期
    private String termStatus;  //学期状态(0：上课中 1：未开课 2：已结课)
    private List<StudyIndexCourseBean> courseList;  //当天的课程和直播

    public String getKbDate() {
        return kbDate;
    }

    public void setKbDate(String kbDate) {
        this.kbDate = kbDate;
    }

    public String getTermStatus() {
        return termStatus;
    }

    public void setTermStatus(String termStatus) {
        this.termStatus = termStatus;
    }

    public List<StudyIndexCourseBean> getCourseList() {
        return courseList;
    }

    public void setCourseList(List<StudyIndexCourseBean> courseList) {
        this.courseList = courseList;
    }
}
