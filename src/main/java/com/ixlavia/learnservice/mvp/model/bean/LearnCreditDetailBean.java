/*
 * Holds one credit summary entry from JSON. Ten upper-case keys map through @SerializedName onto
 * camel-case String fields with plain accessors. Gson binds by the annotated key, so a Java field
 * can be renamed freely as long as its annotation keeps the JSON key. No value is derived from
 * another; each is stored as sent.
 */
package com.ixlavia.learnservice.mvp.model.bean;

import com.google.gson.annotations.SerializedName;

public class LearnCreditDetailBean {
    /**
     * All values are Strings. A JSON number under any of these keys is stored as its text, and a
     * missing key leaves the field null, so a caller that does arithmetic must parse and
     * null-check first.
     */
    @SerializedName("COUNT_COURSE")
    private String countCourse;
    /**
     * The Java field name getPoint produces the getter name getGetPoint, while the JSON key stays
     * GET_POINT.
     */
    @SerializedName("GET_POINT")
    private String getPoint;
    @SerializedName("KCLBM_CODE")
    private String kclbmCode;
    @SerializedName("LIMIT_SCORE")
    private String limitScore;
    @SerializedName("NAME")
    private String name;
    @SerializedName("PASS_COURSE")
    private String passCourse;
    @SerializedName("SPECIALTY_ID")
    private String specialtyId;
    @SerializedName("SUM_SCORE")
    private String sumScore;
    @SerializedName("UN_PASS_COURSE")
    private String unPassCourse;
    /**
     * Like every field here, this is copied as received, with no parsing or validation.
     */
    @SerializedName("XF_COUNT")
    private String xfCount;

    public String getKclbmCode() {
        return kclbmCode;
    }

    public void setKclbmCode(String kclbmCode) {
        this.kclbmCode = kclbmCode;
    }

    public String getPassCourse() {
        return passCourse;
    }

    public void setPassCourse(String passCourse) {
        this.passCourse = passCourse;
    }

    public String getUnPassCourse() {
        return unPassCourse;
    }

    public void setUnPassCourse(String unPassCourse) {
        this.unPassCourse = unPassCourse;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGetPoint() {
        return getPoint;
    }

    public void setGetPoint(String getPoint) {
        this.getPoint = getPoint;
    }

    public String getSumScore() {
        return sumScore;
    }

    public void setSumScore(String sumScore) {
        this.sumScore = sumScore;
    }

    public String getSpecialtyId() {
        return specialtyId;
    }

    public void setSpecialtyId(String specialtyId) {
        this.specialtyId = specialtyId;
    }

    public String getLimitScore() {
        return limitScore;
    }

    public void setLimitScore(String limitScore) {
        this.limitScore = limitScore;
    }

    public String getCountCourse() {
        return countCourse;
    }

    public void setCountCourse(String countCourse) {
        this.countCourse = countCourse;
    }

    public String getXfCount() {
        return xfCount;
    }

    public void setXfCount(String xfCount) {
        this.xfCount = xfCount;
    }
}
