/*
 * Holds five strings and one boolean with direct getters and setters. uid, studentId and studentNo
 * are kept as separate strings, and nothing here checks that they agree. school_name and
 * major_name keep their underscore names in the getters; exp is a primitive boolean, so it reads
 * false when unset.
 */
package com.ixlavia.vocational.mvp.model.bean;

/**
 * The signed-in user's student record.
 */
public class StudentInfoBean {
    private String uid;
    private String studentId;
    private String studentNo;
    private String school_name;
    private String major_name;
    private boolean exp;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public String getStudentNo() {
        return studentNo;
    }

    public void setStudentNo(String studentNo) {
        this.studentNo = studentNo;
    }

    public String getSchool_name() {
        return school_name;
    }

    public void setSchool_name(String school_name) {
        this.school_name = school_name;
    }

    public String getMajor_name() {
        return major_name;
    }

    public void setMajor_name(String major_name) {
        this.major_name = major_name;
    }

    public boolean isExp() {
        return exp;
    }

    public void setExp(boolean exp) {
        this.exp = exp;
    }
}
