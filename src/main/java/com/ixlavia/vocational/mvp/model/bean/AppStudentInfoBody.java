/*
 * Gathers the student's account, school and major details into one object so they can be passed on
 * together.
 */
package com.ixlavia.vocational.mvp.model.bean;

/**
 * The student's information handed to a web page.
 */
public class AppStudentInfoBody {
    /**
     * enFlag is a primitive boolean, so it reads false until it is set; its getter uses the "get"
     * prefix rather than "is".
     */
    private boolean enFlag;
    /**
     * uid, studentId and studentNo are three separate identifiers; filling one does not fill the
     * others.
     */
    private String uid;
    private String avatar;
    /**
     * Field names mix snake_case and camelCase; keep each one exactly as it is, because any
     * name-based mapping of this class reads these names.
     */
    private String major_name;
    private String name;
    private String phone;
    private String school_name;
    private String studentId;
    private String studentNo;

    public boolean getEnFlag() {
        return enFlag;
    }

    public void setEnFlag(boolean enFlag) {
        this.enFlag = enFlag;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getMajor_name() {
        return major_name;
    }

    public void setMajor_name(String major_name) {
        this.major_name = major_name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getSchool_name() {
        return school_name;
    }

    public void setSchool_name(String school_name) {
        this.school_name = school_name;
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
}
