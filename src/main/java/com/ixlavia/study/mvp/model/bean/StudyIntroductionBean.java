/*
 * Holds nine String values, each with a plain getter and setter. A setter stores whatever it is
 * given, null included, and the matching getter returns it unchanged. Fields that are never set
 * stay null, so code that displays or compares them must handle null. Unlike several neighbouring
 * beans, this class does not implement Parcelable.
 */
package com.ixlavia.study.mvp.model.bean;

public class StudyIntroductionBean {
    private String ACT_NAME;
    /**
     * Kept as text, not as a number. Arithmetic needs parsing first, and Integer.parseInt throws
     * on null or non-numeric text.
     */
    private String NEED_POINT;
    private String ACT_ID;
    /**
     * Stored as a String here, while StudyNoticeBean keeps a field of the same name as an int. A
     * value copied between the two beans needs converting.
     */
    private String R;
    private String INTRODUCTION;
    private String ACT_TYPE_NAME;
    private String STUDY_TIME;
    private String STUDY_REQUIRE;
    private String TEACHER_DES;

    public String getACT_NAME() {
        return ACT_NAME;
    }

    public void setACT_NAME(String ACT_NAME) {
        this.ACT_NAME = ACT_NAME;
    }

    public String getNEED_POINT() {
        return NEED_POINT;
    }

    public void setNEED_POINT(String NEED_POINT) {
        this.NEED_POINT = NEED_POINT;
    }

    public String getACT_ID() {
        return ACT_ID;
    }

    public void setACT_ID(String ACT_ID) {
        this.ACT_ID = ACT_ID;
    }

    public String getR() {
        return R;
    }

    public void setR(String r) {
        this.R = r;
    }

    public String getINTRODUCTION() {
        return INTRODUCTION;
    }

    public void setINTRODUCTION(String INTRODUCTION) {
        this.INTRODUCTION = INTRODUCTION;
    }

    public String getACT_TYPE_NAME() {
        return ACT_TYPE_NAME;
    }

    public void setACT_TYPE_NAME(String ACT_TYPE_NAME) {
        this.ACT_TYPE_NAME = ACT_TYPE_NAME;
    }

    public String getSTUDY_TIME() {
        return STUDY_TIME;
    }

    public void setSTUDY_TIME(String STUDY_TIME) {
        this.STUDY_TIME = STUDY_TIME;
    }

    public String getSTUDY_REQUIRE() {
        return STUDY_REQUIRE;
    }

    public void setSTUDY_REQUIRE(String STUDY_REQUIRE) {
        this.STUDY_REQUIRE = STUDY_REQUIRE;
    }

    public String getTEACHER_DES() {
        return TEACHER_DES;
    }

    public void setTEACHER_DES(String TEACHER_DES) {
        this.TEACHER_DES = TEACHER_DES;
    }
}
