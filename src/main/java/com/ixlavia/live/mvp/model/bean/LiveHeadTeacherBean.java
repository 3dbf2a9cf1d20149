/*
 * A plain mutable holder for a head teacher's name, picture and graduation school. It does no
 * validation or defaulting, so each getter returns null until its setter or a deserializer fills
 * that field.
 */
package com.ixlavia.live.mvp.model.bean;

public class LiveHeadTeacherBean {
    private String headTeacherName;//班主任名称
    private String headTeacherPic;//班主任头像
    private String graduationSchool;//毕业学校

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

    public String getGraduationSchool() {
        return graduationSchool;
    }

    public void setGraduationSchool(String graduationSchool) {
        this.graduationSchool = graduationSchool;
    }
}
