/*
 * Maps one teaching-plan record from a JSON response through Gson. Its @SerializedName annotations
 * bind upper-case keys such as TEACH_PLAN_ID and COURSE_THEME onto m-prefixed fields. Accessors
 * drop the m prefix and otherwise pass values through unchanged. The nested Status class holds
 * string codes for a status value.
 */
package com.ixlavia.timetable.mvp.model.bean;

import com.google.gson.annotations.SerializedName;

public class TeachPlanBean {
    /**
     * Gson matches the annotation value, not the field name. Renaming a field is harmless, but
     * changing a key string breaks the mapping, and a key absent from the response leaves its
     * field null.
     */
    @SerializedName("GRANT_ID")
    private String mGrantId;

    @SerializedName("START_DATE")
    private String mStartDate;

    @SerializedName("COURSE_THEME")
    private String mCourseTitle;//课程名称

    @SerializedName("ENT_DATE")
    private String mEndDate;

    @SerializedName("CERTIFICATE_STATUS")
    private String mCertificateStatus;

    @SerializedName("TEACH_PLAN_ID")
    private String mTeachPlanId;

    @SerializedName("TEACHER")
    private String mTeacher;

    @SerializedName("ADDR")
    private String mAddress;

    public String getTeachPlanId() {
        return mTeachPlanId;
    }

    public void setTeachPlanId(String mTeachPlanId) {
        this.mTeachPlanId = mTeachPlanId;
    }

    public String getGrantId() {
        return mGrantId;
    }

    public void setGrantId(String mGrantId) {
        this.mGrantId = mGrantId;
    }

    public String getCourseTitle() {
        return mCourseTitle;
    }

    public void setCourseTitle(String mCourseTitle) {
        this.mCourseTitle = mCourseTitle;
    }

    public String getStartDate() {
        return mStartDate;
    }

    public void setStartDate(String mStartDate) {
        this.mStartDate = mStartDate;
    }

    public String getEndDate() {
        return mEndDate;
    }

    public void setEndDate(String mEndDate) {
        this.mEndDate = mEndDate;
    }

    public String getCertificateStatus() {
        return mCertificateStatus;
    }

    public void setCertificateStatus(String mCertificateStatus) {
        this.mCertificateStatus = mCertificateStatus;
    }

    public String getTeacher() {
        return mTeacher;
    }

    public void setTeacher(String mTeacher) {
        this.mTeacher = mTeacher;
    }

    public String getAddress() {
        return mAddress;
    }

    public void setAddress(String mAddress) {
        this.mAddress = mAddress;
    }

    /**
     * 0：未上传 1：上传详情
     */
    public static class Status {
        /**
         * These are three string codes, so compare a String status against them with equals.
         */
        public static final String STATUS_UN_UPLOAD = "0";
        public static final String STATUS_ON_UPLOAD = "1";
        public static final String STATUS_ALREADY_UPLOAD = "2";
    }
}
