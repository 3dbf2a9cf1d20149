/*
 * Carries one head teacher's profile as strings: id, mobile number, name, picture, chat account,
 * introduction and a topic group. Every field is a plain value with a matching getter and setter
 * and no default.
 */
package com.ixlavia.timetable.mvp.model.bean;

public class HeadTeacherBean {
    private String headTeacherId;  //班主任id
    /**
     * The mobile number is a String, so leading zeros or a plus sign survive.
     */
    private String headTeacherMobile;  //手机号
    private String headTeacherName;  //班主任姓名
    /**
     * The picture is a string value only; no image is fetched here.
     */
    private String headTeacherPic;  //头像
    private String hxAccount;  //聊天账号
    private String personIntroduction;  //简介
    /**
     * topicGroup has no fixed format here; it is stored and returned as given.
     */
    private String topicGroup;

    public String getHeadTeacherId() {
        return headTeacherId;
    }

    public void setHeadTeacherId(String headTeacherId) {
        this.headTeacherId = headTeacherId;
    }

    public String getHeadTeacherMobile() {
        return headTeacherMobile;
    }

    public void setHeadTeacherMobile(String headTeacherMobile) {
        this.headTeacherMobile = headTeacherMobile;
    }

    public String getHeadTeacherName() {
        return headTeacherName;
    }

    public void setHeadTeacherName(String headTeacherName) {
        this.headTeacherName = headTeacherName;
    }

    public String getHeadTeacherPic() {
        return headTeacherPic;
    }

    public void setHeadTeacherPic(String headTeacherPic) {
        this.headTeacherPic = headTeacherPic;
    }

    public String getHxAccount() {
        return hxAccount;
    }

    public void setHxAccount(String hxAccount) {
        this.hxAccount = hxAccount;
    }

    public String getPersonIntroduction() {
        return personIntroduction;
    }

    public void setPersonIntroduction(String personIntroduction) {
        this.personIntroduction = personIntroduction;
    }

    public String getTopicGroup() {
        return topicGroup;
    }

    public void setTopicGroup(String topicGroup) {
        this.topicGroup = topicGroup;
    }
}
