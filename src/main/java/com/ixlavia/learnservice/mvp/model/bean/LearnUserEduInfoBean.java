/*
 * Maps a JSON record of a user's school, class and contact details, plus several counters, onto
 * fields that Gson fills by the upper-case keys given in @SerializedName. Each getter and setter
 * only reads or writes its field, with no checks or conversion. Unlike the term bean, it is not
 * Parcelable, so it cannot be put into a Bundle or Intent as it stands.
 */
package com.ixlavia.learnservice.mvp.model.bean;

import com.google.gson.annotations.SerializedName;

public class LearnUserEduInfoBean {
    /**
     * Gson reads the JSON key in the annotation, not the field name, so renaming a field is safe,
     * but changing an annotation string breaks the mapping with the server's response.
     */
    @SerializedName("ZP")
    private String zp;
    @SerializedName("DZXX")
    private String dzxx;
    @SerializedName("IS_ONLINE")
    private String isOnline;
    @SerializedName("LXDH")
    private String lxdh;
    @SerializedName("QQ")
    private String qq;
    @SerializedName("ZYFM")
    private String zyfm;
    @SerializedName("SJH")
    private String sjh;
    @SerializedName("EMPLOYEE_ID")
    private String employeeId;
    /**
     * This count is held as a String, while TEACHER_COUNT and the other counters below are ints,
     * so callers must parse it themselves before doing arithmetic with it.
     */
    @SerializedName("BZR_TEACHER_COUNT")
    private String bzrTeacherCount;
    @SerializedName("ORG_ID")
    private String orgId;
    @SerializedName("WORK_ADDR")
    private String workAddr;
    @SerializedName("BJMC")
    private String bjmc;
    @SerializedName("EENO")
    private String eeno;
    @SerializedName("WORK_TIME")
    private String workTime;
    @SerializedName("XM")
    private String xm;
    @SerializedName("ZYMC")
    private String zymc;
    @SerializedName("SC_NAME")
    private String scName;
    /**
     * When this key is missing from the JSON, the int field keeps its default of 0. A missing
     * String key instead leaves its field null, so callers cannot tell an absent count from a real
     * zero.
     */
    @SerializedName("TEACHER_COUNT")
    private int teacherCount;
    @SerializedName("STUDENT_COUNT")
    private int studentCount;
    @SerializedName("CLASS_ID")
    private String classId;
    /**
     * Like the other int counters, this keeps Java's default of 0 until Gson or the setter writes
     * a value.
     */
    @SerializedName("READ_MESSAGE_COUNT")
    private int readMessageCount;
    @SerializedName("BZR_ID")
    private String bzrId;
    @SerializedName("ACTIVITY_COUNT")
    private int activityCount;
    @SerializedName("FEEDBACK_COUNT")
    private int feedbackCount;

    private String eeUrl;

    /**
     * The String getters here may return null when the response omitted the key, so callers should
     * null-check before use.
     */
    public String getBzrTeacherCount() {
        return bzrTeacherCount;
    }

    public void setBzrTeacherCount(String bzrTeacherCount) {
        this.bzrTeacherCount = bzrTeacherCount;
    }

    public String getLxdh() {
        return lxdh;
    }

    public void setLxdh(String lxdh) {
        this.lxdh = lxdh;
    }

    public String getSjh() {
        return sjh;
    }

    public void setSjh(String sjh) {
        this.sjh = sjh;
    }

    public String getZyfm() {
        return zyfm;
    }

    public void setZyfm(String zyfm) {
        this.zyfm = zyfm;
    }

    public String getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public String getWorkTime() {
        return workTime;
    }

    public void setWorkTime(String workTime) {
        this.workTime = workTime;
    }

    public String getXm() {
        return xm;
    }

    public void setXm(String xm) {
        this.xm = xm;
    }

    public String getZymc() {
        return zymc;
    }

    public void setZymc(String zymc) {
        this.zymc = zymc;
    }

    public String getIsOnline() {
        return isOnline;
    }

    public void setIsOnline(String isOnline) {
        this.isOnline = isOnline;
    }

    public String getZp() {
        return zp;
    }

    public void setZp(String zp) {
        this.zp = zp;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getDzxx() {
        return dzxx;
    }

    public void setDzxx(String dzxx) {
        this.dzxx = dzxx;
    }

    /**
     * The int getters return 0 rather than null for absent keys, per the field defaults above.
     */
    public int getStudentCount() {
        return studentCount;
    }

    public void setStudentCount(int studentCount) {
        this.studentCount = studentCount;
    }

    public int getActivityCount() {
        return activityCount;
    }

    public void setActivityCount(int activityCount) {
        this.activityCount = activityCount;
    }

    public String getScName() {
        return scName;
    }

    public void setScName(String scName) {
        this.scName = scName;
    }

    public int getReadMessageCount() {
        return readMessageCount;
    }

    public void setReadMessageCount(int readMessageCount) {
        this.readMessageCount = readMessageCount;
    }

    public String getBzrId() {
        return bzrId;
    }

    public void setBzrId(String bzrId) {
        this.bzrId = bzrId;
    }

    public int getFeedbackCount() {
        return feedbackCount;
    }

    public void setFeedbackCount(int feedbackCount) {
        this.feedbackCount = feedbackCount;
    }

    /**
     * Returns whatever was last written by Gson or by setEeUrl, or null if neither has happened.
     */
    public String getEeUrl() {
        return eeUrl;
    }

    public void setEeUrl(String eeUrl) {
        this.eeUrl = eeUrl;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getWorkAddr() {
        return workAddr;
    }

    public void setWorkAddr(String workAddr) {
        this.workAddr = workAddr;
    }

    public String getBjmc() {
        return bjmc;
    }

    public void setBjmc(String bjmc) {
        this.bjmc = bjmc;
    }

    public String getEeno() {
        return eeno;
    }

    public void setEeno(String eeno) {
        this.eeno = eeno;
    }


    /**
     * The int is read straight from the TEACHER_COUNT key, unlike the String count held in
     * bzrTeacherCount.
     */
    public int getTeacherCount() {
        return teacherCount;
    }

    public void setTeacherCount(int teacherCount) {
        this.teacherCount = teacherCount;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }


}
