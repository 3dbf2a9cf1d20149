/*
 * Holds one upload result as five string fields, with plain accessors that store and return values
 * unchanged. The class is not Parcelable. Fields not set stay null, and STATUS is kept as text, so
 * any status check compares strings outside this class.
 */
package com.ixlavia.study.mvp.model.bean;

public class StudyFileUploadBean {
    private String MESSAGE;//	上传结果提示信息	string
    private String FILE_ID;//	文件ID	string
    private String FILENAME;//	文件名	string
    private String STATUS;//	上传状态	string
    private String FILE_PATH;//	文件路径	string

    public String getMESSAGE() {
        return MESSAGE;
    }

    public void setMESSAGE(String MESSAGE) {
        this.MESSAGE = MESSAGE;
    }

    public String getFILE_ID() {
        return FILE_ID;
    }

    public void setFILE_ID(String FILE_ID) {
        this.FILE_ID = FILE_ID;
    }

    public String getFILENAME() {
        return FILENAME;
    }

    public void setFILENAME(String FILENAME) {
        this.FILENAME = FILENAME;
    }

    public String getSTATUS() {
        return STATUS;
    }

    public void setSTATUS(String STATUS) {
        this.STATUS = STATUS;
    }

    public String getFILE_PATH() {
        return FILE_PATH;
    }

    public void setFILE_PATH(String FILE_PATH) {
        this.FILE_PATH = FILE_PATH;
    }
}
