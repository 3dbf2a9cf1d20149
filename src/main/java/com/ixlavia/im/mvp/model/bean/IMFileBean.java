/*
 * Holds one group file entry from getFileList, describing the file and how often it was read.
 */
package com.ixlavia.im.mvp.model.bean;

/**
 * {@link com.ixlavia.im.mvp.model.api.service.IMService#getFileList}
 */
public class IMFileBean {

    /**
     * Size, creation date and file type stay as the strings the server sent; nothing here parses
     * or formats them.
     */
    private String FILE_SIZE;
    private String CREATE_DT;
    private String CREATE_BY;
    /**
     * The only numeric field; it is 0 until a value is set.
     */
    private int READCOUNT;
    private String TITLE;
    private String ID;
    private String FILE_TYPE;
    /**
     * Location of the file itself, kept apart from ID, which identifies the entry.
     */
    private String FILE_URL;

    public String getFILE_SIZE() {
        return FILE_SIZE;
    }

    public void setFILE_SIZE(String FILE_SIZE) {
        this.FILE_SIZE = FILE_SIZE;
    }

    public String getCREATE_DT() {
        return CREATE_DT;
    }

    public void setCREATE_DT(String CREATE_DT) {
        this.CREATE_DT = CREATE_DT;
    }

    public String getCREATE_BY() {
        return CREATE_BY;
    }

    public void setCREATE_BY(String CREATE_BY) {
        this.CREATE_BY = CREATE_BY;
    }

    public int getREADCOUNT() {
        return READCOUNT;
    }

    public void setREADCOUNT(int READCOUNT) {
        this.READCOUNT = READCOUNT;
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

    public String getFILE_TYPE() {
        return FILE_TYPE;
    }

    public void setFILE_TYPE(String FILE_TYPE) {
        this.FILE_TYPE = FILE_TYPE;
    }

    public String getFILE_URL() {
        return FILE_URL;
    }

    public void setFILE_URL(String FILE_URL) {
        this.FILE_URL = FILE_URL;
    }
}
