/*
 * Plain data holder for the detail of one activity: twenty private fields with matching getters
 * and setters that store and return values unchanged. Nineteen fields are Strings, including flags
 * and times, so any numeric or boolean meaning is left to the caller; unset Strings read null.
 */
package com.ixlavia.active.mvp.model.bean;

public class ActiveDetailContentBean {

    /**
     * Status and flag values such as LIVE_STATUS, IS_FINISH and IS_APPLY are Strings here, so
     * callers compare them as text rather than as numbers.
     */
    private String LIVE_STATUS;
    private String SEND_USER;
    private String EXPLAINED;
    private String IS_FINISH;
    private String TITLE;
    private String PIC_URL;
    private String ID;
    /**
     * TOKEN and ROOM_NO are carried as opaque strings; this class neither checks nor combines
     * them.
     */
    private String TOKEN;
    private String ROOM_NO;
    private String TEMPLATE_TYPE;
    /**
     * SKIP_WORDS and SKIP_LINK are independent fields; nothing here requires one to be set when
     * the other is.
     */
    private String SKIP_WORDS;
    private String SKIP_LINK;
    private String ACTIVITY_END_TIME;
    /**
     * Spelled CREATED_DT here but CREATE_DT in ActiveContentBean, so code mapping between the two
     * beans must name each field explicitly.
     */
    private String CREATED_DT;
    /**
     * ACTIVITY_START_TIME and ACTIVITY_END_TIME stay raw strings; no ordering between them is
     * enforced.
     */
    private String ACTIVITY_START_TIME;
    private String IS_APPLY;
    /**
     * GROUP_ID and GROUP_NAME are stored separately, with no check that they belong together.
     */
    private String GROUP_ID;
    /**
     * ACTIVITY_STATUS is the only int field and reads 0 when never set, unlike the String fields
     * beside it.
     */
    private int ACTIVITY_STATUS;
    private String STUDY_TYPE;
    private String GROUP_NAME;

    public String getLIVE_STATUS() {
        return LIVE_STATUS;
    }

    public void setLIVE_STATUS(String LIVE_STATUS) {
        this.LIVE_STATUS = LIVE_STATUS;
    }

    public String getSEND_USER() {
        return SEND_USER;
    }

    public void setSEND_USER(String SEND_USER) {
        this.SEND_USER = SEND_USER;
    }

    public String getEXPLAINED() {
        return EXPLAINED;
    }

    public void setEXPLAINED(String EXPLAINED) {
        this.EXPLAINED = EXPLAINED;
    }

    public String getIS_FINISH() {
        return IS_FINISH;
    }

    public void setIS_FINISH(String IS_FINISH) {
        this.IS_FINISH = IS_FINISH;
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

    public String getTOKEN() {
        return TOKEN;
    }

    public void setTOKEN(String TOKEN) {
        this.TOKEN = TOKEN;
    }

    public String getROOM_NO() {
        return ROOM_NO;
    }

    public void setROOM_NO(String ROOM_NO) {
        this.ROOM_NO = ROOM_NO;
    }

    public String getTEMPLATE_TYPE() {
        return TEMPLATE_TYPE;
    }

    public void setTEMPLATE_TYPE(String TEMPLATE_TYPE) {
        this.TEMPLATE_TYPE = TEMPLATE_TYPE;
    }

    public String getSKIP_WORDS() {
        return SKIP_WORDS;
    }

    public void setSKIP_WORDS(String SKIP_WORDS) {
        this.SKIP_WORDS = SKIP_WORDS;
    }

    public String getSKIP_LINK() {
        return SKIP_LINK;
    }

    public void setSKIP_LINK(String SKIP_LINK) {
        this.SKIP_LINK = SKIP_LINK;
    }

    public String getACTIVITY_END_TIME() {
        return ACTIVITY_END_TIME;
    }

    public void setACTIVITY_END_TIME(String ACTIVITY_END_TIME) {
        this.ACTIVITY_END_TIME = ACTIVITY_END_TIME;
    }

    public String getCREATED_DT() {
        return CREATED_DT;
    }

    public void setCREATED_DT(String CREATED_DT) {
        this.CREATED_DT = CREATED_DT;
    }

    public String getACTIVITY_START_TIME() {
        return ACTIVITY_START_TIME;
    }

    public void setACTIVITY_START_TIME(String ACTIVITY_START_TIME) {
        this.ACTIVITY_START_TIME = ACTIVITY_START_TIME;
    }

    public String getIS_APPLY() {
        return IS_APPLY;
    }

    public void setIS_APPLY(String IS_APPLY) {
        this.IS_APPLY = IS_APPLY;
    }

    public String getGROUP_ID() {
        return GROUP_ID;
    }

    public void setGROUP_ID(String GROUP_ID) {
        this.GROUP_ID = GROUP_ID;
    }

    public int getACTIVITY_STATUS() {
        return ACTIVITY_STATUS;
    }

    public void setACTIVITY_STATUS(int ACTIVITY_STATUS) {
        this.ACTIVITY_STATUS = ACTIVITY_STATUS;
    }

    public String getSTUDY_TYPE() {
        return STUDY_TYPE;
    }

    public void setSTUDY_TYPE(String STUDY_TYPE) {
        this.STUDY_TYPE = STUDY_TYPE;
    }

    public String getGROUP_NAME() {
        return GROUP_NAME;
    }

    public void setGROUP_NAME(String GROUP_NAME) {
        this.GROUP_NAME = GROUP_NAME;
    }
}
