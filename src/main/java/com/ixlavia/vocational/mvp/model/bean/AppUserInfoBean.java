/*
 * Gathers the user's identity and contact details into one object so they can be passed on
 * together, with no logic of its own.
 */
package com.ixlavia.vocational.mvp.model.bean;

/**
 * The user's information handed to a web page.
 */
public class AppUserInfoBean {
    private String avatar;
    /**
     * idCard holds a personal identity number as plain text; this class neither masks nor checks
     * it.
     */
    private String idCard;
    private String name;
    private String phone;
    /**
     * studentId and studentNo are separate values; setting one does not fill the other.
     */
    private String studentId;
    private String studentNo;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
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
