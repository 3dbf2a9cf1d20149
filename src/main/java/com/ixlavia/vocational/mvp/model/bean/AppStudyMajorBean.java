/*
 * Holds one student's specialty record, with ids and names for student, specialty, term and
 * enrolment status, as upper-case string fields with matching getters and setters.
 */
package com.ixlavia.vocational.mvp.model.bean;

/**
 * 学生对应的专业信息
 */
public class AppStudyMajorBean {


    /**
     * Accessor names repeat the upper-case field names exactly, as in getGRADE_SPECIALTY_ID, so
     * renaming a field means renaming its getter and setter to match.
     */
    private String GRADE_SPECIALTY_ID;    //	专业年级关系ID
    private String SFZH;    //	身份证号
    /**
     * PYCC and XJZT are string codes, so match them with string equality, for example
     * "2".equals(getXJZT()), which also returns false without throwing when the field is null.
     */
    private String PYCC;    //	培养层次id，5 专科起点本科，9：专科，6：专升本
    private String SCHEDULE_STATE;    //	学籍异动转换后状态
    private String XH;    //	学号
    private String SPECIALTY_ID;    //	专业ID
    /**
     * NOW_TERM_ID and NOW_TERM_NAME are kept apart from TERM_ID and TERM_NAME; nothing here keeps
     * them equal or derives one from the other.
     */
    private String NOW_TERM_NAME;    //	当前学期名称
    /**
     * EXAM_DAY is a plain string with no date format enforced, so it must be parsed before any
     * date comparison.
     */
    private String EXAM_DAY;    //	考试日期
    private String TERM_NAME;    //	学期名称
    private String NOW_TERM_ID;    //	当前学期ID
    private String STUDENT_ID;    //	学生ID
    private String ZYMC;    //	专业名称
    private String TERM_ID;    //	学期ID
    /**
     * XJZT_NAME is set separately from XJZT and is not derived from it.
     */
    private String XJZT_NAME;    //	学籍状态名称
    private String XM;    //	学生姓名
    private String XJZT;    //	学籍状态id,2：在读,3:归档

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
