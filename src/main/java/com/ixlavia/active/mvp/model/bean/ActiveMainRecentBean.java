/*
 * Plain data holder for one entry of ActiveMainContentBean's recentAct list: nine fields with
 * getters and setters that store and return values unchanged, with no checks.
 */
package com.ixlavia.active.mvp.model.bean;

public class ActiveMainRecentBean {

    private String SEND_USER;
    /**
     * START_TIME and END_TIME are raw strings; nothing here parses them or checks that start
     * precedes end.
     */
    private String START_TIME;
    private String END_TIME;
    /**
     * ACTIVITY_STATUS and TYPE are ints that read 0 when never set, so an absent value looks the
     * same as zero.
     */
    private int ACTIVITY_STATUS;
    private String TITLE;
    private String PIC_URL;
    private String ID;
    private int TYPE;
    /**
     * STUDY_TYPE is a String while TYPE is an int, so the two cannot be compared directly.
     */
    private String STUDY_TYPE;

    public String getSEND_USER() {
        return SEND_USER;
    }

    public void setSEND_USER(String SEND_USER) {
        this.SEND_USER = SEND_USER;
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

    public int getACTIVITY_STATUS() {
        return ACTIVITY_STATUS;
    }

    public void setACTIVITY_STATUS(int ACTIVITY_STATUS) {
        this.ACTIVITY_STATUS = ACTIVITY_STATUS;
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

    public String getSTUDY_TYPE() {
        return STUDY_TYPE;
    }

    public void setSTUDY_TYPE(String STUDY_TYPE) {
        this.STUDY_TYPE = STUDY_TYPE;
    }
}
