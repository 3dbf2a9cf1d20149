/*
 * Holds one group form row with upper-case fields: ID, TITLE, two item strings and a creation
 * time. Each is read and written through accessors of the same spelling.
 */
package com.ixlavia.im.mvp.model.bean;

/**
 * A group form.
 */
public class IMTableBean {

    private String ID;
    private String TITLE;
    /**
     * ITEM1 and ITEM2 are kept exactly as set, and this class attaches no meaning to them.
     */
    private String ITEM1;
    private String ITEM2;
    /**
     * CREATE_DT is stored as a string, so sorting or formatting it needs parsing first.
     */
    private String CREATE_DT;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getTITLE() {
        return TITLE;
    }

    public void setTITLE(String TITLE) {
        this.TITLE = TITLE;
    }

    public String getITEM1() {
        return ITEM1;
    }

    public void setITEM1(String ITEM1) {
        this.ITEM1 = ITEM1;
    }

    public String getITEM2() {
        return ITEM2;
    }

    public void setITEM2(String ITEM2) {
        this.ITEM2 = ITEM2;
    }

    public String getCREATE_DT() {
        return CREATE_DT;
    }

    public void setCREATE_DT(String CREATE_DT) {
        this.CREATE_DT = CREATE_DT;
    }
}
