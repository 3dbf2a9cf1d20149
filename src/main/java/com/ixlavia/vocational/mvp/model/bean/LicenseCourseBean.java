/*
 * Holds one course entry: the course name, description and two teacher names, plus five
 * identifiers, classId, itemCourseId, chooseId, studentId and remoteCourseId, all kept as strings.
 * Each getter and setter reads or writes one field unchanged, and every field starts null.
 */
package com.ixlavia.vocational.mvp.model.bean;

public class LicenseCourseBean {
    private String courseName;
    private String description;
    private String tutorshipTeacher;
    private String headteacher;
    /**
     * Identifiers are Strings, so numeric-looking ids such as "007" keep their leading zeros, and
     * comparing two ids needs equals, not ==.
     */
    private String classId;
    private String itemCourseId;
    /**
     * GatherDurationBody has a field of the same name, but nothing in either class copies one into
     * the other; the caller must set both.
     */
    private String chooseId;
    private String studentId;
    private String remoteCourseId;

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getTutorshipTeacher() {
        return tutorshipTeacher;
    }

    public void setTutorshipTeacher(String tutorshipTeacher) {
        this.tutorshipTeacher = tutorshipTeacher;
    }

    public String getHeadteacher() {
        return headteacher;
    }

    public void setHeadteacher(String headteacher) {
        this.headteacher = headteacher;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getItemCourseId() {
        return itemCourseId;
    }

    public void setItemCourseId(String itemCourseId) {
        this.itemCourseId = itemCourseId;
    }

    public String getChooseId() {
        return chooseId;
    }

    public void setChooseId(String chooseId) {
        this.chooseId = chooseId;
    }

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public String getRemoteCourseId() {
        return remoteCourseId;
    }

    public void setRemoteCourseId(String remoteCourseId) {
        this.remoteCourseId = remoteCourseId;
    }
}
