/*
 * Profile of the community user: identity, contact and school fields plus three token strings. The
 * no-argument constructor leaves every field null, ready to be filled from stored data.
 */
package com.ixlavia.community.mvp.model.bean;

/**
 * The signed-in community user, kept as JSON by SnsUser.
 */
public class SnsNewUserBean {
    private String uid;
    private String name;
    private String sex;
    private String phone;
    private String email;
    private String avatar;
    private String school;
    private String college;
    private String major;
    private String grade;
    private String oauth_token;
    private String oauth_token_secret;
    private String accessUserToken;

    public SnsNewUserBean() {
    }

    /**
     * Sets the ten profile fields only. oauth_token, oauth_token_secret and accessUserToken stay
     * null, and because they have no setters, their getters return null for a user built here.
     */
    public SnsNewUserBean(String uid, String name, String sex, String phone, String email, String avatar, String school,
                          String college, String major, String grade) {
        this.uid = uid;
        this.name = name;
        this.sex = sex;
        this.phone = phone;
        this.email = email;
        this.avatar = avatar;
        this.school = school;
        this.college = college;
        this.major = major;
        this.grade = grade;
    }

    public String getUid() {
        return uid;
    }

    public String getName() {
        return name;
    }

    /**
     * name and phone are the only fields that can change after construction, for example after the
     * user edits the profile.
     */
    public void setName(String name) {
        this.name = name;
    }

    public String getSex() {
        return sex;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getSchool() {
        return school;
    }

    public String getCollege() {
        return college;
    }

    public String getMajor() {
        return major;
    }

    public String getGrade() {
        return grade;
    }

    public String getOauth_token() {
        return oauth_token;
    }

    public String getOauth_token_secret() {
        return oauth_token_secret;
    }

    public String getAccessUserToken() {
        return accessUserToken;
    }
}
