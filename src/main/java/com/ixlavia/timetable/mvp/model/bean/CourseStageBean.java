/*
 * Describes one course stage using String fields for the class, course and record ids plus the
 * bjmc and kcmc values. It serves as the courseStage member of CourseCatalogueBean, and every
 * field starts as null.
 */
package com.ixlavia.timetable.mvp.model.bean;

public class CourseStageBean {
    /**
     * bjmc : 我是班级
     * classId : sdjkjasdjksfkj
     * courseId : 我是课程id
     * kcmc : 我是课程名字
     * recId : 我是recid
     */
    private String courseStatus;
    private String bjmc;
    private String classId;
    private String courseId;
    private String kcmc;
    private String recId;
    /**
     * courseStatus and termcourseId are held in addition to the five keys in the sample above, and
     * each has its own getter and setter.
     */
    private String termcourseId;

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

    public String getKcmc() {
        return kcmc;
    }

    public void setKcmc(String kcmc) {
        this.kcmc = kcmc;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getTermcourseId() {
        return termcourseId;
    }

    public void setTermcourseId(String termcourseId) {
        this.termcourseId = termcourseId;
    }

    public String getRecId() {
        return recId;
    }

    public void setRecId(String recId) {
        this.recId = recId;
    }

    public String getCourseStatus() {
        return courseStatus;
    }

    public void setCourseStatus(String courseStatus) {
        this.courseStatus = courseStatus;
    }

}
