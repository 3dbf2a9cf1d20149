/*
 * Holds a credit totals record whose eleven String fields have no @SerializedName, so Gson matches
 * each JSON key to the exact field name, including upper case and underscores. The accessors keep
 * those names, which gives methods such as getUNPASS_COURSE. Renaming a field would silently stop
 * Gson from filling it.
 */
package com.ixlavia.learnservice.mvp.model.bean;

public class LearnCreditResultsBean {
    /**
     * Declaration order does not affect Gson matching. A key missing from the JSON leaves its
     * field null, and a JSON number is kept as its text.
     */
    private String COUNT_COURSE;
    private String ORDER_CHANGE;
    private String WXI_COURSE;
    private String REGING_COURSE;
    private String LEARNING_COURSE;
    private String ZDBYXF;
    private String SUM_XF;
    private String UNPASS_COURSE;
    private String CHANGE_RANK;
    private String GETED_XF;
    private String STD_RANK;

    public String getUNPASS_COURSE() {
        return UNPASS_COURSE;
    }

    /**
     * Each setter takes a parameter named value and assigns it unchanged, with no parsing or
     * checks.
     */
    public void setUNPASS_COURSE(String value) {
        this.UNPASS_COURSE = value;
    }

    public String getGETED_XF() {
        return GETED_XF;
    }

    public void setGETED_XF(String value) {
        this.GETED_XF = value;
    }

    public String getLEARNING_COURSE() {
        return LEARNING_COURSE;
    }

    public void setLEARNING_COURSE(String value) {
        this.LEARNING_COURSE = value;
    }

    public String getSTD_RANK() {
        return STD_RANK;
    }

    public void setSTD_RANK(String value) {
        this.STD_RANK = value;
    }

    public String getREGING_COURSE() {
        return REGING_COURSE;
    }

    public void setREGING_COURSE(String value) {
        this.REGING_COURSE = value;
    }

    public String getCOUNT_COURSE() {
        return COUNT_COURSE;
    }

    public void setCOUNT_COURSE(String value) {
        this.COUNT_COURSE = value;
    }

    public String getCHANGE_RANK() {
        return CHANGE_RANK;
    }

    public void setCHANGE_RANK(String value) {
        this.CHANGE_RANK = value;
    }

    public String getSUM_XF() {
        return SUM_XF;
    }

    public void setSUM_XF(String value) {
        this.SUM_XF = value;
    }

    public String getWXI_COURSE() {
        return WXI_COURSE;
    }

    public void setWXI_COURSE(String value) {
        this.WXI_COURSE = value;
    }

    public String getZDBYXF() {
        return ZDBYXF;
    }

    public void setZDBYXF(String value) {
        this.ZDBYXF = value;
    }

    public String getORDER_CHANGE() {
        return ORDER_CHANGE;
    }

    public void setORDER_CHANGE(String value) {
        this.ORDER_CHANGE = value;
    }
}
