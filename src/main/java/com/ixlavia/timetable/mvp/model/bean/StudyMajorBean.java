/*
 * Stores one student's major and term attributes as strings under upper-case field names, with
 * getters and setters named after them, such as getSFZH and getNOW_TERM_ID. Nothing is parsed,
 * validated or derived, and each value is returned exactly as it was set.
 */
package com.ixlavia.timetable.mvp.model.bean;

public class StudyMajorBean {

    private String GRADE_SPECIALTY_ID;  //STUDENT_SPECIALTY表中的id
    private String SFZH;  //身份证号
    private String PYCC;  //培养层次：2 专本
    private String XH;   //学号
    private String SPECIALTY_ID;   //专业id
    private String NOW_TERM_NAME;   // 学生当前学期
    /**
     * EXAM_DAY is a raw string with no date parsing, so its format is whatever the setter was
     * given.
     */
    private String EXAM_DAY;
    private String TERM_NAME;  //开学的学期
    /**
     * NOW_TERM_ID and TERM_ID are set independently of their NAME companions. The bean never
     * checks that an id and its name agree, or that the current term differs from the starting
     * one.
     */
    private String NOW_TERM_ID;
    private String STUDENT_ID;  //学生id
    private String ZYMC;  //专业名称
    private String TERM_ID;
    private String XJZT_NAME;  //学籍状态名
    /**
     * XJZT is set independently of XJZT_NAME, so updating one leaves the other as it was. Set both
     * to keep them in step.
     */
    private String XJZT;
    private String XM;//姓名
    /**
     * SCHEDULE_STATE has no fixed set of values here, and any string, including null, is accepted.
     */
    private String SCHEDULE_STATE;

    public String getGRADE_SPECIALTY_ID() {
        return GRADE_SPECIALTY_ID;
    }

    public void setGRADE_SPECIALTY_ID(String GRADE_SPECIALTY_ID) {
        this.GRADE_SPECIALTY_ID = GRADE_SPECIALTY_ID;
    }

    public String getSFZH() {
        return SFZH;
    }

    public void setSFZH(String SFZH) {
        this.SFZH = SFZH;
    }

    public String getPYCC() {
        return PYCC;
    }

    public void setPYCC(String PYCC) {
        this.PYCC = PYCC;
    }

    public String getSCHEDULE_STATE() {
        return SCHEDULE_STATE;
    }

    public void setSCHEDULE_STATE(String SCHEDULE_STATE) {
        this.SCHEDULE_STATE = SCHEDULE_STATE;
    }

    public String getXH() {
        return XH;
    }

    public void setXH(String XH) {
        this.XH = XH;
    }

    public String getSPECIALTY_ID() {
        return SPECIALTY_ID;
    }

    public void setSPECIALTY_ID(String SPECIALTY_ID) {
        this.SPECIALTY_ID = SPECIALTY_ID;
    }

    public String getNOW_TERM_NAME() {
        return NOW_TERM_NAME;
    }

    public void setNOW_TERM_NAME(String NOW_TERM_NAME) {
        this.NOW_TERM_NAME = NOW_TERM_NAME;
    }

    public String getEXAM_DAY() {
        return EXAM_DAY;
    }

    public void setEXAM_DAY(String EXAM_DAY) {
        this.EXAM_DAY = EXAM_DAY;
    }

    public String getTERM_NAME() {
        return TERM_NAME;
    }

    public void setTERM_NAME(String TERM_NAME) {
        this.TERM_NAME = TERM_NAME;
    }

    public String getNOW_TERM_ID() {
        return NOW_TERM_ID;
    }

    public void setNOW_TERM_ID(String NOW_TERM_ID) {
        this.NOW_TERM_ID = NOW_TERM_ID;
    }

    public String getSTUDENT_ID() {
        return STUDENT_ID;
    }

    public void setSTUDENT_ID(String STUDENT_ID) {
        this.STUDENT_ID = STUDENT_ID;
    }

    public String getZYMC() {
        return ZYMC;
    }

    public void setZYMC(String ZYMC) {
        this.ZYMC = ZYMC;
    }

    public String getTERM_ID() {
        return TERM_ID;
    }

    public void setTERM_ID(String TERM_ID) {
        this.TERM_ID = TERM_ID;
    }

    public String getXJZT_NAME() {
        return XJZT_NAME;
    }

    public void setXJZT_NAME(String XJZT_NAME) {
        this.XJZT_NAME = XJZT_NAME;
    }

    public String getXM() {
        return XM;
    }

    public void setXM(String XM) {
        this.XM = XM;
    }

    public String getXJZT() {
        return XJZT;
    }

    public void setXJZT(String XJZT) {
        this.XJZT = XJZT;
    }
}
