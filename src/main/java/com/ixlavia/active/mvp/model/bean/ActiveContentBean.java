/*
 * Plain data holder for one activity entry: fourteen private fields, each exposed by a getter and
 * setter that store or return the value unchanged, with no validation or conversion.
 */
package com.ixlavia.active.mvp.model.bean;

public class ActiveContentBean {

    /**
     * All time values, including the online window, are kept as raw strings; no parsing or
     * ordering between start and end is checked here, so callers must parse and compare them
     * themselves.
     */
    private String ONLINE_START_TIME;
    private String ONLINE_END_TIME;
    private String CREATE_DT;
    private String START_TIME;
    private String END_TIME;
    private String LEADERTEACHERNAME;
    private String TITLE;
    private String PIC_URL;
    private String ID;
    /**
     * The three int fields (TYPE, status, onlinestatus) read 0 when never set, so a caller cannot
     * tell an absent value from an explicit zero; the String fields read null instead.
     */
    private int TYPE;
    private int status;
    private int onlinestatus;
    /**
     * IS_FINISH is a String here, whereas ActiveMainMineBean declares an int field of the same
     * name, so values copied between the two need conversion.
     */
    private String IS_FINISH;


    private String STUDY_TYPE;

    public String getONLINE_START_TIME() {
        return ONLINE_START_TIME;
    }

    public void setONLINE_START_TIME(String ONLINE_START_TIME) {
        this.ONLINE_START_TIME = ONLINE_START_TIME;
    }

    public String getONLINE_END_TIME() {
        return ONLINE_END_TIME;
    }

    public void setONLINE_END_TIME(String ONLINE_END_TIME) {
        this.ONLINE_END_TIME = ONLINE_END_TIME;
    }

    public String getCREATE_DT() {
        return CREATE_DT;
    }

    public void setCREATE_DT(String CREATE_DT) {
        this.CREATE_DT = CREATE_DT;
    }

    public String getSTART_TIME() {
        return START_TIME;
    }

    public void setSTART_TIME(String START_TIME) {
        this.START_TIME = START_TIME;
    }

    public String getEND_TIME() {
        return END_TIME;
    }

    public void setEND_TIME(String END_TIME) {
        this.END_TIME = END_TIME;
    }

    public String getLEADERTEACHERNAME() {
        return LEADERTEACHERNAME;
    }

    public void setLEADERTEACHERNAME(String LEADERTEACHERNAME) {
        this.LEADERTEACHERNAME = LEADERTEACHERNAME;
    }

    public String getTITLE() {
        return TITLE;
    }

    public void setTITLE(String TITLE) {
        this.TITLE = TITLE;
    }

    public String getPIC_URL() {
        return PIC_URL;
    }

    public void setPIC_URL(String PIC_URL) {
        this.PIC_URL = PIC_URL;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public int getTYPE() {
        return TYPE;
    }

    public void setTYPE(int TYPE) {
        this.TYPE = TYPE;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getSTUDY_TYPE() {
        return STUDY_TYPE;
    }

    public void setSTUDY_TYPE(String STUDY_TYPE) {
        this.STUDY_TYPE = STUDY_TYPE;
    }

    public String getIS_FINISH() {
        return IS_FINISH;
    }

    public void setIS_FINISH(String IS_FINISH) {
        this.IS_FINISH = IS_FINISH;
    }

    /**
     * Accessor names follow each field's spelling exactly, giving getOnlinestatus and getStatus
     * beside getONLINE_START_TIME.
     */
    public int getOnlinestatus() {
        return onlinestatus;
    }

    public void setOnlinestatus(int onlinestatus) {
        this.onlinestatus = onlinestatus;
    }
}
