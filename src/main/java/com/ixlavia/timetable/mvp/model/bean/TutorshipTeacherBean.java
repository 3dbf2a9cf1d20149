/*
 * Stores one tutor's profile as plain strings, each with a getter and setter that return or
 * replace the value as given, with no parsing or checks.
 */
package com.ixlavia.timetable.mvp.model.bean;

public class TutorshipTeacherBean {

    /**
     * These three field names match the tutorshipTeacher fields of StudyIndexCourseBean, but
     * nothing here copies values between the two beans.
     */
    private String tutorshipTeacherId;
    private String tutorshipTeacherName;
    private String tutorshipTeacherPic;
    /**
     * personIntroduction is free text of any length, and no trimming or null replacement happens
     * here.
     */
    private String personIntroduction;
    private String sjh;
    /**
     * Each field, including professionalTitle and the graduation fields, stays null until its
     * setter runs.
     */
    private String professionalTitle;
    private String graduationSchool;
    private String graduationMajor;
    /**
     * Accessor names mirror field names exactly, including sjh and eduation, so renaming a field
     * means renaming its getter and setter with it.
     */
    private String eduation;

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
