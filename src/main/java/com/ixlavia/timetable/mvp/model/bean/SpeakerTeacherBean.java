/*
 * Carries a lecturing teacher's identity, photo, introduction and education details as strings.
 * Each getter returns its field unchanged and each setter replaces it, so null and empty values
 * pass through untouched.
 */
package com.ixlavia.timetable.mvp.model.bean;

/**
 * It implements neither Parcelable nor Serializable, unlike PerfectStateSonBean. An instance
 * cannot be put into a Bundle or Intent as it stands.
 */
public class SpeakerTeacherBean {



    /**
     * The id is text, so two teachers are compared with equals, not with ==.
     */
    private String speakerTeacherId; //主讲老师id
    private String speakerTeacherName; //主讲老师姓名
    private String speakerTeacherPic; //主讲老师头像
    private String personIntroduction; //个人简介
    private String sjh; //手机号
    private String professionalTitle; //职称
    private String graduationSchool; //毕业院校
    private String graduationMajor; //毕业专业
    private String eduation; //学历

    public String getSpeakerTeacherId() {
        return speakerTeacherId;
    }

    public void setSpeakerTeacherId(String speakerTeacherId) {
        this.speakerTeacherId = speakerTeacherId;
    }

    public String getSpeakerTeacherName() {
        return speakerTeacherName;
    }

    public void setSpeakerTeacherName(String speakerTeacherName) {
        this.speakerTeacherName = speakerTeacherName;
    }

    public String getSpeakerTeacherPic() {
        return speakerTeacherPic;
    }

    public void setSpeakerTeacherPic(String speakerTeacherPic) {
        this.speakerTeacherPic = speakerTeacherPic;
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
