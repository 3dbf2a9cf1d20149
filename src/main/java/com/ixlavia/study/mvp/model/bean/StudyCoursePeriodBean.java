/*
 * Holds thirteen String values, each with a getter and a setter and no other logic. Every field
 * starts null.
 */
package com.ixlavia.study.mvp.model.bean;

public class StudyCoursePeriodBean {

    private String PERIOD_FLG;
    /**
     * Kept as text, so any numeric use means parsing in the caller, which must handle null or
     * non-numeric values.
     */
    private String SCALE;
    private String CHECKOUT_POINT;
    /**
     * Because this is a String, sorting on it is lexical: "10" orders before "9" unless the caller
     * parses it first.
     */
    private String ORDER_NO;
    private String PRECONDITION;
    private String PERIODPOINT;
    /**
     * Stored as a String rather than an int, so a value that was never set reads as null, not 0.
     */
    private String ACT_COUNT;
    private String PERIOD_DESC;
    private String MUST_TASK_COUNT;
    private String PERIOD_ID;
    private String PERIOD_NAME;
    /**
     * Both dates are raw strings. Nothing here parses a format or checks that the start comes
     * before the finish.
     */
    private String FINISHED_DT;
    private String STARTED_DT;

    public String getPERIOD_FLG() {
        return PERIOD_FLG;
    }

    public void setPERIOD_FLG(String PERIOD_FLG) {
        this.PERIOD_FLG = PERIOD_FLG;
    }

    public String getSCALE() {
        return SCALE;
    }

    public void setSCALE(String SCALE) {
        this.SCALE = SCALE;
    }

    public String getCHECKOUT_POINT() {
        return CHECKOUT_POINT;
    }

    public void setCHECKOUT_POINT(String CHECKOUT_POINT) {
        this.CHECKOUT_POINT = CHECKOUT_POINT;
    }

    public String getORDER_NO() {
        return ORDER_NO;
    }

    public void setORDER_NO(String ORDER_NO) {
        this.ORDER_NO = ORDER_NO;
    }

    public String getPRECONDITION() {
        return PRECONDITION;
    }

    public void setPRECONDITION(String PRECONDITION) {
        this.PRECONDITION = PRECONDITION;
    }

    public String getPERIODPOINT() {
        return PERIODPOINT;
    }

    public void setPERIODPOINT(String PERIODPOINT) {
        this.PERIODPOINT = PERIODPOINT;
    }

    public String getACT_COUNT() {
        return ACT_COUNT;
    }

    public void setACT_COUNT(String ACT_COUNT) {
        this.ACT_COUNT = ACT_COUNT;
    }

    public String getPERIOD_DESC() {
        return PERIOD_DESC;
    }

    public void setPERIOD_DESC(String PERIOD_DESC) {
        this.PERIOD_DESC = PERIOD_DESC;
    }

    public String getMUST_TASK_COUNT() {
        return MUST_TASK_COUNT;
    }

    public void setMUST_TASK_COUNT(String MUST_TASK_COUNT) {
        this.MUST_TASK_COUNT = MUST_TASK_COUNT;
    }

    public String getPERIOD_ID() {
        return PERIOD_ID;
    }

    public void setPERIOD_ID(String PERIOD_ID) {
        this.PERIOD_ID = PERIOD_ID;
    }

    public String getPERIOD_NAME() {
        return PERIOD_NAME;
    }

    public void setPERIOD_NAME(String PERIOD_NAME) {
        this.PERIOD_NAME = PERIOD_NAME;
    }

    public String getFINISHED_DT() {
        return FINISHED_DT;
    }

    public void setFINISHED_DT(String FINISHED_DT) {
        this.FINISHED_DT = FINISHED_DT;
    }

    public String getSTARTED_DT() {
        return STARTED_DT;
    }

    public void setSTARTED_DT(String STARTED_DT) {
        this.STARTED_DT = STARTED_DT;
    }
}
