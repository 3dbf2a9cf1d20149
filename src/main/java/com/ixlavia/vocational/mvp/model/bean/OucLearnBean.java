/*
 * Holds one boolean and four strings with direct getters and setters. experience is a primitive
 * boolean, so it reads false when not set, which looks the same as an explicit false. The string
 * fields, including studentId and studentNo, are kept apart and never checked against each other.
 */
package com.ixlavia.vocational.mvp.model.bean;

/**
 * The student information a web page hands over (experience account or not).
 */
public class OucLearnBean {
    private boolean experience;
    private String studentId;
    private String majorName;
    private String schoolName;
    private String studentNo;

    public boolean isExperience() {
        return experience;
    }

    public void setExperience(boolean experience) {
        this.experience = experience;
    }

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public String getMajorName() {
        return majorName;
    }

    public void setMajorName(String majorName) {
        this.majorName = majorName;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public String getStudentNo() {
        return studentNo;
    }

    public void setStudentNo(String studentNo) {
        this.studentNo = studentNo;
    }
}
