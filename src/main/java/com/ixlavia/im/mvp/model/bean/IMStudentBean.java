/*
 * Holds one student record whose upper-case field names (XM, ZP, HX_ACCOUNT, STUDENT_ID, ROLE,
 * BJMC, CLASS_ID) are kept as written. Each getter and setter repeats that spelling.
 */
package com.ixlavia.im.mvp.model.bean;

/**
 * A student of the headmaster (teacher host's field names): name, photo, IM account, id, role and class.
 */
public class IMStudentBean {

    /**
     * Renaming any of these fields also renames its accessors, so code using getXM and the others
     * would have to change with it.
     */
    private String XM;
    private String ZP;
    private String HX_ACCOUNT;
    private String STUDENT_ID;
    /**
     * ROLE is a string like the rest of the fields; every value here is null until set.
     */
    private String ROLE;
    private String BJMC;
    private String CLASS_ID;

    public String getXM() {
        return XM;
    }

    public void setXM(String XM) {
        this.XM = XM;
    }

    public String getZP() {
        return ZP;
    }

    public void setZP(String ZP) {
        this.ZP = ZP;
    }

    public String getHX_ACCOUNT() {
        return HX_ACCOUNT;
    }

    public void setHX_ACCOUNT(String HX_ACCOUNT) {
        this.HX_ACCOUNT = HX_ACCOUNT;
    }

    public String getSTUDENT_ID() {
        return STUDENT_ID;
    }

    public void setSTUDENT_ID(String STUDENT_ID) {
        this.STUDENT_ID = STUDENT_ID;
    }

    public String getROLE() {
        return ROLE;
    }

    public void setROLE(String ROLE) {
        this.ROLE = ROLE;
    }

    public String getBJMC() {
        return BJMC;
    }

    public void setBJMC(String BJMC) {
        this.BJMC = BJMC;
    }

    public String getCLASS_ID() {
        return CLASS_ID;
    }

    public void setCLASS_ID(String CLASS_ID) {
        this.CLASS_ID = CLASS_ID;
    }
}
