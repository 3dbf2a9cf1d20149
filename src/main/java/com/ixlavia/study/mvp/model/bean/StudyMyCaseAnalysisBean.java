/*
 * Holds one reply record as sixteen String fields plus a list of StudyMyCaseAnalysisFileBean
 * attachments, all reached through plain getters and setters. Nothing is validated or defaulted,
 * so every field, and the list too, stays null until its setter runs. Single-file details appear
 * both as REPLYFILE_NAME and REPLYFILE_PATH and as entries in fileList, and the class never
 * reconciles the two. The class is not Parcelable, even though its file entries are.
 */
package com.ixlavia.study.mvp.model.bean;

import java.util.List;

public class StudyMyCaseAnalysisBean {
    /**
     * 标题
     */
    private String REPLY_TITLE;
    /**
     * 内容
     */
    private String REPLY_CONTENT;
    /**
     * A separate field from USER_ID. The class never relates or compares the two values.
     */
    private String FILE_USER_ID;
    private String CASE_REPLY_ID;
    private String IMG_PATH;
    private String TCHR_COMMENTS;
    private String REALNAME;
    /**
     * Stored as text. Numeric use needs parsing, which fails on null or non-numeric input.
     */
    private String SCORE_POINT;
    private String R;
    /**
     * Kept as a String rather than a boolean. Code that tests it must compare text, and it must
     * treat null as a case of its own.
     */
    private String IS_RECOMMEND;
    private String CREATED_DT;
    private String USER_ID;
    /**
     * Kept alongside fileList, and the class copies no value between them. A change to one does
     * not update the other.
     */
    private String REPLYFILE_NAME;
    private String REPLYFILE_PATH;

    /**
     * Has no access modifier, so classes in this package can read or replace it directly without
     * going through setFileList.
     */
    List<StudyMyCaseAnalysisFileBean> fileList;

    /**
     * Returns the stored list itself, not a copy. A caller that edits it changes this bean, and a
     * bean that was never set returns null.
     */
    public List<StudyMyCaseAnalysisFileBean> getFileList() {
        return fileList;
    }

    public void setFileList(List<StudyMyCaseAnalysisFileBean> fileList) {
        this.fileList = fileList;
    }

    public String getREPLYFILE_NAME() {
        return REPLYFILE_NAME;
    }

    public void setREPLYFILE_NAME(String REPLYFILE_NAME) {
        this.REPLYFILE_NAME = REPLYFILE_NAME;
    }

    public String getREPLYFILE_PATH() {
        return REPLYFILE_PATH;
    }

    public void setREPLYFILE_PATH(String REPLYFILE_PATH) {
        this.REPLYFILE_PATH = REPLYFILE_PATH;
    }

    public String getUSER_ID() {
        return USER_ID;
    }

    public void setUSER_ID(String USER_ID) {
        this.USER_ID = USER_ID;
    }

    public String getREPLY_TITLE() {
        return REPLY_TITLE;
    }

    public void setREPLY_TITLE(String REPLY_TITLE) {
        this.REPLY_TITLE = REPLY_TITLE;
    }

    public String getREPLY_CONTENT() {
        return REPLY_CONTENT;
    }

    public void setREPLY_CONTENT(String REPLY_CONTENT) {
        this.REPLY_CONTENT = REPLY_CONTENT;
    }

    public String getFILE_USER_ID() {
        return FILE_USER_ID;
    }

    public void setFILE_USER_ID(String FILE_USER_ID) {
        this.FILE_USER_ID = FILE_USER_ID;
    }

    public String getCASE_REPLY_ID() {
        return CASE_REPLY_ID;
    }

    public void setCASE_REPLY_ID(String CASE_REPLY_ID) {
        this.CASE_REPLY_ID = CASE_REPLY_ID;
    }

    public String getIMG_PATH() {
        return IMG_PATH;
    }

    public void setIMG_PATH(String IMG_PATH) {
        this.IMG_PATH = IMG_PATH;
    }

    public String getTCHR_COMMENTS() {
        return TCHR_COMMENTS;
    }

    public void setTCHR_COMMENTS(String TCHR_COMMENTS) {
        this.TCHR_COMMENTS = TCHR_COMMENTS;
    }

    public String getREALNAME() {
        return REALNAME;
    }

    public void setREALNAME(String REALNAME) {
        this.REALNAME = REALNAME;
    }

    public String getSCORE_POINT() {
        return SCORE_POINT;
    }

    public void setSCORE_POINT(String SCORE_POINT) {
        this.SCORE_POINT = SCORE_POINT;
    }

    public String getR() {
        return R;
    }

    public void setR(String r) {
        this.R = r;
    }

    public String getIS_RECOMMEND() {
        return IS_RECOMMEND;
    }

    public void setIS_RECOMMEND(String IS_RECOMMEND) {
        this.IS_RECOMMEND = IS_RECOMMEND;
    }

    public String getCREATED_DT() {
        return CREATED_DT;
    }

    public void setCREATED_DT(String CREATED_DT) {
        this.CREATED_DT = CREATED_DT;
    }
}
