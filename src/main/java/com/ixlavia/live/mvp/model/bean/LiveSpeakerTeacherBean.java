/*
 * Carries one speaker teacher's profile, which Gson parses from the speakerTeacher object of the
 * getLiveTeacherInfo response. Every field is a String with a plain getter and setter.
 */
package com.ixlavia.live.mvp.model.bean;

public class LiveSpeakerTeacherBean {
    private String speakerTeacherId;
    private String speakerTeacherName;
    private String speakerTeacherPic;
    private String personIntroduction;
    /**
     * Gson matches the JSON key sjh exactly as written, because it matches by field name; getSjh
     * and setSjh use the same spelling.
     */
    private String sjh;
    private String professionalTitle;
    private String graduationSchool;
    private String graduationMajor;
    /**
     * Gson fills this only from a key spelled eduation. The six fields from personIntroduction
     * down have the same names as those in LiveTutorshipTeacherBean.
     */
    private String eduation;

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
