/*
 * Describes one shared resource with String fields, an int R, and two int fields, downloadId and
 * progress, for tracking a download of it. Both ints start at 0 until set. All members are plain
 * getters and setters, so nothing links progress to downloadId, resets progress when the id
 * changes, or keeps progress within any range.
 */
package com.ixlavia.study.mvp.model.bean;

public class StudyShareResoureBean {
    private String CLASS_ID;
    private String ENTITY_ID;
    private String FILE_OWNER;
    private String FILE_USER_ID;
    private String IS_COMMEND;
    private String PUBLISH_DT;
    /**
     * Separate from RES_STATUS further down. The two are independent fields, and setting one
     * leaves the other as it was.
     */
    private String RES_STATE;
    /**
     * Unlike the R fields of the other beans here, this one is an int, so an absent value reads as
     * 0 rather than null.
     */
    private int R;
    private String REALNAME;
    private String REMARK;
    private String RES_DES;
    private String RES_ID;
    private String RES_NAME;
    private String RES_PATH;
    private String RES_STATUS;
    private String RES_TYPE;
    private String RES_USERTYPE;
    private String TERMCOURSE_ID;
    /**
     * Reads 0 until setDownloadId is called, so 0 cannot be told apart from a real id of 0.
     */
    private int downloadId;//下载任务ID

    /**
     * Stored exactly as given with no bounds check; it starts at 0 and is only changed through
     * setProgress.
     */
    private int progress;

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public String getRES_STATE() {
        return RES_STATE;
    }

    public void setRES_STATE(String RES_STATE) {
        this.RES_STATE = RES_STATE;
    }

    public String getCLASS_ID() {
        return CLASS_ID;
    }

    public void setCLASS_ID(String CLASS_ID) {
        this.CLASS_ID = CLASS_ID;
    }

    public String getENTITY_ID() {
        return ENTITY_ID;
    }

    public void setENTITY_ID(String ENTITY_ID) {
        this.ENTITY_ID = ENTITY_ID;
    }

    public String getFILE_OWNER() {
        return FILE_OWNER;
    }

    public void setFILE_OWNER(String FILE_OWNER) {
        this.FILE_OWNER = FILE_OWNER;
    }

    public String getFILE_USER_ID() {
        return FILE_USER_ID;
    }

    public void setFILE_USER_ID(String FILE_USER_ID) {
        this.FILE_USER_ID = FILE_USER_ID;
    }

    public String getIS_COMMEND() {
        return IS_COMMEND;
    }

    public void setIS_COMMEND(String IS_COMMEND) {
        this.IS_COMMEND = IS_COMMEND;
    }

    public String getPUBLISH_DT() {
        return PUBLISH_DT;
    }

    public void setPUBLISH_DT(String PUBLISH_DT) {
        this.PUBLISH_DT = PUBLISH_DT;
    }

    public int getR() {
        return R;
    }

    public void setR(int R) {
        this.R = R;
    }

    public String getREALNAME() {
        return REALNAME;
    }

    public void setREALNAME(String REALNAME) {
        this.REALNAME = REALNAME;
    }

    public String getREMARK() {
        return REMARK;
    }

    public void setREMARK(String REMARK) {
        this.REMARK = REMARK;
    }

    public String getRES_DES() {
        return RES_DES;
    }

    public void setRES_DES(String RES_DES) {
        this.RES_DES = RES_DES;
    }

    public String getRES_ID() {
        return RES_ID;
    }

    public void setRES_ID(String RES_ID) {
        this.RES_ID = RES_ID;
    }

    public String getRES_NAME() {
        return RES_NAME;
    }

    public void setRES_NAME(String RES_NAME) {
        this.RES_NAME = RES_NAME;
    }

    public String getRES_PATH() {
        return RES_PATH;
    }

    public void setRES_PATH(String RES_PATH) {
        this.RES_PATH = RES_PATH;
    }

    public String getRES_STATUS() {
        return RES_STATUS;
    }

    public void setRES_STATUS(String RES_STATUS) {
        this.RES_STATUS = RES_STATUS;
    }

    public String getRES_TYPE() {
        return RES_TYPE;
    }

    public void setRES_TYPE(String RES_TYPE) {
        this.RES_TYPE = RES_TYPE;
    }

    public String getRES_USERTYPE() {
        return RES_USERTYPE;
    }

    public void setRES_USERTYPE(String RES_USERTYPE) {
        this.RES_USERTYPE = RES_USERTYPE;
    }

    public String getTERMCOURSE_ID() {
        return TERMCOURSE_ID;
    }

    public void setTERMCOURSE_ID(String TERMCOURSE_ID) {
        this.TERMCOURSE_ID = TERMCOURSE_ID;
    }


    public int getDownloadId() {
        return downloadId;
    }

    public void setDownloadId(int downloadId) {
        this.downloadId = downloadId;
    }
}
