/*
 * Holds one group notice, used both for each item of getNoticeList and for the single result of
 * getNewNotice.
 */
package com.ixlavia.im.mvp.model.bean;

public class IMNoticeBean {

    /**
     * The creation time stays the string the server sent, and PICTURE is likewise kept as given.
     */
    private String CREATE_DT;
    private String TITLE;
    private String ID;
    private String CONTENT;
    private String PICTURE;

    public String getCREATE_DT() {
        return CREATE_DT;
    }

    public void setCREATE_DT(String CREATE_DT) {
        this.CREATE_DT = CREATE_DT;
    }

    public String getTITLE() {
        return TITLE;
    }

    public void setTITLE(String TITLE) {
        this.TITLE = TITLE;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getCONTENT() {
        return CONTENT;
    }

    public void setCONTENT(String CONTENT) {
        this.CONTENT = CONTENT;
    }

    public String getPICTURE() {
        return PICTURE;
    }

    public void setPICTURE(String PICTURE) {
        this.PICTURE = PICTURE;
    }
}
