/*
 * Holds the fields of one course question as plain strings: IDs, title and body, author name,
 * reply count, recommendation flag and two timestamps. It is reached through
 * CourseQuestionListBean.getMap inside CourseQuestionGsonBean's RESULT_LIST. Getters return the
 * stored text unchanged, null until set, with no parsing or formatting.
 */
package com.ixlavia.vocational.mvp.model.bean;

public class CourseQuestionMapBean {
    private String CLASS_ID; //班级ID
    /**
     * Timestamps are strings in whatever format was set, so comparing CREATED_DT with UPDATED_DT
     * needs parsing first.
     */
    private String CREATED_DT; // 生成时间
    /**
     * The flag is stored as text; testing it with "1".equals(...) lets a null value read as not
     * recommended without throwing.
     */
    private String IS_COMMEND; //推荐问题 1-推荐
    private String REALNAME; // 用户真实姓名
    /**
     * The count is stored as text, so adding one needs parsing: "4" parses to 4 and is written
     * back as "5".
     */
    private String REPLY_COUNT; //回复数
    private String SUBJECT_CONTENT; //问题描述
    private String SUBJECT_ID; //问题ID
    private String SUBJECT_TITLE; //问题标题
    private String TERMCOURSE_ID; //课程ID
    private String UPDATED_DT; //最后一条回复时间


    public String getCLASS_ID() {
        return CLASS_ID;
    }

    public void setCLASS_ID(String CLASS_ID) {
        this.CLASS_ID = CLASS_ID;
    }

    public String getCREATED_DT() {
        return CREATED_DT;
    }

    public void setCREATED_DT(String CREATED_DT) {
        this.CREATED_DT = CREATED_DT;
    }

    public String getIS_COMMEND() {
        return IS_COMMEND;
    }

    public void setIS_COMMEND(String IS_COMMEND) {
        this.IS_COMMEND = IS_COMMEND;
    }

    public String getREALNAME() {
        return REALNAME;
    }

    public void setREALNAME(String REALNAME) {
        this.REALNAME = REALNAME;
    }

    public String getREPLY_COUNT() {
        return REPLY_COUNT;
    }

    public void setREPLY_COUNT(String REPLY_COUNT) {
        this.REPLY_COUNT = REPLY_COUNT;
    }

    public String getSUBJECT_CONTENT() {
        return SUBJECT_CONTENT;
    }

    public void setSUBJECT_CONTENT(String SUBJECT_CONTENT) {
        this.SUBJECT_CONTENT = SUBJECT_CONTENT;
    }

    public String getSUBJECT_ID() {
        return SUBJECT_ID;
    }

    public void setSUBJECT_ID(String SUBJECT_ID) {
        this.SUBJECT_ID = SUBJECT_ID;
    }

    public String getSUBJECT_TITLE() {
        return SUBJECT_TITLE;
    }

    public void setSUBJECT_TITLE(String SUBJECT_TITLE) {
        this.SUBJECT_TITLE = SUBJECT_TITLE;
    }

    public String getTERMCOURSE_ID() {
        return TERMCOURSE_ID;
    }

    public void setTERMCOURSE_ID(String TERMCOURSE_ID) {
        this.TERMCOURSE_ID = TERMCOURSE_ID;
    }

    public String getUPDATED_DT() {
        return UPDATED_DT;
    }

    public void setUPDATED_DT(String UPDATED_DT) {
        this.UPDATED_DT = UPDATED_DT;
    }
}
