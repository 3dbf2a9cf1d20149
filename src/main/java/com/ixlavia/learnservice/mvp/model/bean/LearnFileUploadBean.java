/*
 * Holds one entry of a file-upload result: a message, a status, a file id, a file name and a path,
 * all stored as plain strings and returned unchanged. It is not Parcelable.
 */
package com.ixlavia.learnservice.mvp.model.bean;

public class LearnFileUploadBean {

    private String MESSAGE;
    private String FILE_ID;
    private String FILENAME;
    /**
     * STATUS is free text; nothing here compares it with a known value.
     */
    private String STATUS;
    private String FILE_PATH;

    public String getMESSAGE() {
        return MESSAGE;
    }

    public void setMESSAGE(String value) {
        this.MESSAGE = value;
    }

    public String getFILE_ID() {
        return FILE_ID;
    }

    public void setFILE_ID(String value) {
        this.FILE_ID = value;
    }

    public String getFILENAME() {
        return FILENAME;
    }

    public void setFILENAME(String value) {
        this.FILENAME = value;
    }

    public String getSTATUS() {
        return STATUS;
    }

    public void setSTATUS(String value) {
        this.STATUS = value;
    }

    public String getFILE_PATH() {
        return FILE_PATH;
    }

    public void setFILE_PATH(String value) {
        this.FILE_PATH = value;
    }
}
