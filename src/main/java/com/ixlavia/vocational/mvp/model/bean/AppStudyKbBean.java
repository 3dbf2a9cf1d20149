package com.ixlavia.vocational.mvp.model.bean;

import java.util.List;

/**
 * A timetable entry of getKbList: the courses of one day.
 */
public class AppStudyKbBean {
    private List<AppStudyCourseBean> courseList;
    /**
     * "1" = the term has not begun, "2" = the term has ended.
     */
    private String termStatus;

    public String getTermStatus() {
        return termStatus;
    }

    public List<AppStudyCourseBean> getCourseList() {
        return courseList;
    }

    public void setCourseList(List<AppStudyCourseBean> courseList) {
        this.courseList = courseList;
    }
}
