/*
 * Describes one teacher: name, photo, education, graduate school, introduction, and the courses
 * taught as a list of CourseTeacherResponBean.
 */
package com.ixlavia.timetable.mvp.model.bean;

import java.util.List;

public class CourseTeacherBean {
    private String xm;  //姓名
    /**
     * The photo is stored as a string only; this class does not load or check it.
     */
    private String zp;  //照片
    private String education;  //学历
    private String graduationSchool;  //毕业院校
    private String personIntroduction;  //简介
    /**
     * The list is stored and returned by reference, not copied, so changes made through the
     * getter's result show in the bean; it is null until set.
     */
    private List<CourseTeacherResponBean> courseList;  //所授课程

    public String getXm() {
        return xm;
    }

    public void setXm(String xm) {
        this.xm = xm;
    }

    public String getZp() {
        return zp;
    }

    public void setZp(String zp) {
        this.zp = zp;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getGraduationSchool() {
        return graduationSchool;
    }

    public void setGraduationSchool(String graduationSchool) {
        this.graduationSchool = graduationSchool;
    }

    public String getPersonIntroduction() {
        return personIntroduction;
    }

    public void setPersonIntroduction(String personIntroduction) {
        this.personIntroduction = personIntroduction;
    }

    public List<CourseTeacherResponBean> getCourseList() {
        return courseList;
    }

    public void setCourseList(List<CourseTeacherResponBean> courseList) {
        this.courseList = courseList;
    }
}
