/*
 * Holds one contact record as twelve Strings: EE_NO, REALNAME, PINYIN, HEAD, MANAGER_ID,
 * MANAGER_ROLE, MOBILE_NO and EMAIL, each contact field with its own status field, plus
 * TEACHER_MSG and SERVE_TITME. All members are plain getters and setters with no checks. Any value
 * may be null, and each status field is independent of the contact value beside it.
 */
package com.ixlavia.study.mvp.model.bean;

public class StudyTeacherBean {

    private String EE_NO;
    private String EMAIL_STATUS;
    /**
     * Stored as given rather than derived from REALNAME, so the two can disagree if set
     * separately.
     */
    private String PINYIN;
    private String REALNAME;
    private String HEAD;
    private String MANAGER_ID;
    /**
     * Independent of MOBILE_NO; a status can exist with no number, and a number with no status.
     */
    private String MOBILE_STATUS;
    private String MOBILE_NO;
    private String EMAIL;
    private String MANAGER_ROLE;
    private String TEACHER_MSG;
    /**
     * The accessors mirror this exact spelling, so callers must use getSERVE_TITME and
     * setSERVE_TITME.
     */
    private String SERVE_TITME;

    public String getEE_NO() {
        return EE_NO;
    }

    public void setEE_NO(String EE_NO) {
        this.EE_NO = EE_NO;
    }

    public String getEMAIL_STATUS() {
        return EMAIL_STATUS;
    }

    public void setEMAIL_STATUS(String EMAIL_STATUS) {
        this.EMAIL_STATUS = EMAIL_STATUS;
    }

    public String getPINYIN() {
        return PINYIN;
    }

    public void setPINYIN(String PINYIN) {
        this.PINYIN = PINYIN;
    }

    public String getREALNAME() {
        return REALNAME;
    }

    public void setREALNAME(String REALNAME) {
        this.REALNAME = REALNAME;
    }

    public String getHEAD() {
        return HEAD;
    }

    public void setHEAD(String HEAD) {
        this.HEAD = HEAD;
    }

    public String getMANAGER_ID() {
        return MANAGER_ID;
    }

    public void setMANAGER_ID(String MANAGER_ID) {
        this.MANAGER_ID = MANAGER_ID;
    }

    public String getMOBILE_STATUS() {
        return MOBILE_STATUS;
    }

    public void setMOBILE_STATUS(String MOBILE_STATUS) {
        this.MOBILE_STATUS = MOBILE_STATUS;
    }

    public String getMOBILE_NO() {
        return MOBILE_NO;
    }

    public void setMOBILE_NO(String MOBILE_NO) {
        this.MOBILE_NO = MOBILE_NO;
    }

    public String getEMAIL() {
        return EMAIL;
    }

    public void setEMAIL(String EMAIL) {
        this.EMAIL = EMAIL;
    }

    public String getMANAGER_ROLE() {
        return MANAGER_ROLE;
    }

    public void setMANAGER_ROLE(String MANAGER_ROLE) {
        this.MANAGER_ROLE = MANAGER_ROLE;
    }

    public String getTEACHER_MSG() {
        return TEACHER_MSG;
    }

    public void setTEACHER_MSG(String TEACHER_MSG) {
        this.TEACHER_MSG = TEACHER_MSG;
    }

    public String getSERVE_TITME() {
        return SERVE_TITME;
    }

    public void setSERVE_TITME(String SERVE_TITME) {
        this.SERVE_TITME = SERVE_TITME;
    }
}
