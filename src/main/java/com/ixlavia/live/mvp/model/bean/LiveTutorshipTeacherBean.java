/*
 * Holds one tutorship teacher's profile, which Gson parses from the tutorshipTeacher object of the
 * getLiveTeacherInfo response. Each String field has a getter and a setter.
 */
package com.ixlavia.live.mvp.model.bean;

public class LiveTutorshipTeacherBean {
    private String tutorshipTeacherId;//辅导id
    private String tutorshipTeacherName;//辅导名称
    private String tutorshipTeacherPic;//辅导头像
    /**
     * From personIntroduction onward, the field names match LiveSpeakerTeacherBean, so both
     * classes read the same keys from their own objects. Only the id, name and picture fields
     * carry a role prefix.
     */
    private String personIntroduction;//个人简介
    private String sjh;//手机号
    private String professionalTitle;//专业职称

    private String graduationSchool;//毕业学校
    private String graduationMajor;//毕业专业
    /**
     * Filled only from a key spelled eduation, the same spelling LiveSpeakerTeacherBean uses.
     */
    private String eduation;//学历

    public String getTutorshipTeacherId() {
        return tutorshipTeacherId;
    }

    public void setTutorshipTeacherId(String tutorshipTeacherId) {
        this.tutorshipTeacherId = tutorshipTeacherId;
    }

    public String getTutorshipTeacherName() {
        return tutorshipTeacherName;
    }

    public void setTutorshipTeacherName(String tutorshipTeacherName) {
        this.tutorshipTeacherName = tutorshipTeacherName;
    }

    public String getTutorshipTeacherPic() {
        return tutorshipTeacherPic;
    }

    public void setTutorshipTeacherPic(String tutorshipTeacherPic) {
        this.tutorshipTeacherPic = tutorshipTeacherPic;
    }

    public String getPersonIntroduction() {
        return personIntroduction;
    }

    public void setPersonIntroduction(String personIntroduction) {
        this.personIntroduction = personIntroduction;
    }

    public String getSjh() {
        return sjh;
    }

    public void setSjh(String sjh) {
        this.sjh = sjh;
    }

    public String getProfessionalTitle() {
        return professionalTitle;
    }

    public void setProfessionalTitle(String professionalTitle) {
        this.professionalTitle = professionalTitle;
    }

    public String getGraduationSchool() {
        return graduationSchool;
    }

    public void setGraduationSchool(String graduationSchool) {
        this.graduationSchool = graduationSchool;
    }

    public String getGraduationMajor() {
        return graduationMajor;
    }

    public void setGraduationMajor(String graduationMajor) {
        this.graduationMajor = graduationMajor;
    }

    public String getEduation() {
        return eduation;
    }

    public void setEduation(String eduation) {
        this.eduation = eduation;
    }
}
