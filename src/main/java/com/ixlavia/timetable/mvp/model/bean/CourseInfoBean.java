/*
 * Holds the identifiers and names of one course as plain strings: the class, course, study record
 * and teaching class ids plus the class and course names and a status.
 */
package com.ixlavia.timetable.mvp.model.bean;

/**
 * A plain holder with no logic: each getter returns exactly what its setter last stored.
 */
public class CourseInfoBean {
    private String bjmc;  //本次课程班级名称
    private String classId;  //本次课程班级id
    /**
     * courseStatus is kept as raw text; nothing here checks or converts it, and like every field
     * it stays null until set.
     */
    private String courseStatus;  //课程状态
    private String courseId;  //课程id
    private String kcmc;  //本次课程的课程名称
    private String recId;  //本次课程的学习id
    private String termcourseId;  //本次课程的教学班id

    public String getBjmc() {
        return bjmc;
    }

    public void setBjmc(String bjmc) {
        this.bjmc = bjmc;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getCourseStatus() {
        return courseStatus;
    }

    public void setCourseStatus(String courseStatus) {
        this.courseStatus = courseStatus;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getKcmc() {
        return kcmc;
    }

    public void setKcmc(String kcmc) {
        this.kcmc = kcmc;
    }

    public String getRecId() {
        return recId;
    }

    public void setRecId(String recId) {
        this.recId = recId;
    }

    public String getTermcourseId() {
        return termcourseId;
    }

    public void setTermcourseId(String termcourseId) {
        this.termcourseId = termcourseId;
    }
}
