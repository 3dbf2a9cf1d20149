/*
 * Plain data holder for a case-analysis activity: its text, title and question, attachment
 * details, point and word-limit settings, and submission requirements, each reachable through a
 * getter and setter. Every value is a string except FILES, a list of StudyCaseFileBean entries.
 * Nothing is validated or derived.
 */
package com.ixlavia.study.mvp.model.bean;

import java.util.List;

/**
 * StudyCaseAnalyseBean holds one of these in its map field.
 */
public class StudyCaseBean {
    /**
     * Stored as text, so a limit check must parse it first. For example, a value of "500" becomes
     * 500 before being compared with a reply's length.
     */
    private String CASE_WORD_COUNT; // 最大字数
    /**
     * This may be null when no list was set. getFILES hands back this same list object rather than
     * a copy.
     */
    private List<StudyCaseFileBean> FILES; // 案例附件

    private String ACT_ID;// 活动ID
    /**
     * NEED_POINT and CASE_POINT are text, so any sum or comparison of points needs parsing first.
     * A null or empty value must be handled before parsing.
     */
    private String NEED_POINT;// 所需积分
    private String CASE_QA; // 案例问题
    private String ACT_DESC; //活动描述
    /**
     * These scalar file fields hold one value each, separate from the FILES list.
     */
    private String FILE_USER_ID;// 附件ID
    private String NEED_TYPE_CODE; // 所需类型编码
    private String ACT_IMAGE; // 活动图片
    private String ACT_REQUIRE_MESSAGE; // 答案形式标识
    private String FILE_NAME; // 文件名称
    private String CASE_POINT; // 案例积分
    private String R; // 限制字数
    private String TASK_NAME; //任务名称

    /**
     * CASE_CONTENT and MEDIA_PATH are kept exactly as given, with no trimming or path handling.
     */
    private String CASE_CONTENT;// 案例内容
    private String MEDIA_PATH;// 媒体路径
    private String CASE_TITLE;// 案例标题
    private String ACT_TYPE_NAME;// 活动类型
    private String FILE_PATH;// 文件路径
    /**
     * ACT_REQUIRE and ACT_REQUIRE_MESSAGE are free strings; the bean does not restrict them to any
     * set of codes.
     */
    private String ACT_REQUIRE;// 提交形式
    /**
     * Like the other fields, this stays null if it is never set.
     */
    private String EXAMINATION_TYPE; //技能考试活动模块类型

    public String getCASE_WORD_COUNT() {
        return CASE_WORD_COUNT;
    }

    public void setCASE_WORD_COUNT(String CASE_WORD_COUNT) {
        this.CASE_WORD_COUNT = CASE_WORD_COUNT;
    }

    public List<StudyCaseFileBean> getFILES() {
        return FILES;
    }

    public void setFILES(List<StudyCaseFileBean> FILES) {
        this.FILES = FILES;
    }

    public String getACT_ID() {
        return ACT_ID;
    }

    public void setACT_ID(String ACT_ID) {
        this.ACT_ID = ACT_ID;
    }

    public String getNEED_POINT() {
        return NEED_POINT;
    }

    public void setNEED_POINT(String NEED_POINT) {
        this.NEED_POINT = NEED_POINT;
    }

    public String getCASE_QA() {
        return CASE_QA;
    }

    public void setCASE_QA(String CASE_QA) {
        this.CASE_QA = CASE_QA;
    }

    public String getACT_DESC() {
        return ACT_DESC;
    }

    public void setACT_DESC(String ACT_DESC) {
        this.ACT_DESC = ACT_DESC;
    }

    public String getFILE_USER_ID() {
        return FILE_USER_ID;
    }

    public void setFILE_USER_ID(String FILE_USER_ID) {
        this.FILE_USER_ID = FILE_USER_ID;
    }

    public String getNEED_TYPE_CODE() {
        return NEED_TYPE_CODE;
    }

    public void setNEED_TYPE_CODE(String NEED_TYPE_CODE) {
        this.NEED_TYPE_CODE = NEED_TYPE_CODE;
    }

    public String getACT_IMAGE() {
        return ACT_IMAGE;
    }

    public void setACT_IMAGE(String ACT_IMAGE) {
        this.ACT_IMAGE = ACT_IMAGE;
    }

    public String getACT_REQUIRE_MESSAGE() {
        return ACT_REQUIRE_MESSAGE;
    }

    public void setACT_REQUIRE_MESSAGE(String ACT_REQUIRE_MESSAGE) {
        this.ACT_REQUIRE_MESSAGE = ACT_REQUIRE_MESSAGE;
    }

    public String getFILE_NAME() {
        return FILE_NAME;
    }

    public void setFILE_NAME(String FILE_NAME) {
        this.FILE_NAME = FILE_NAME;
    }

    public String getCASE_POINT() {
        return CASE_POINT;
    }

    public void setCASE_POINT(String CASE_POINT) {
        this.CASE_POINT = CASE_POINT;
    }

    public String getR() {
        return R;
    }

    public void setR(String r) {
        R = r;
    }

    public String getTASK_NAME() {
        return TASK_NAME;
    }

    public void setTASK_NAME(String TASK_NAME) {
        this.TASK_NAME = TASK_NAME;
    }

    public String getCASE_CONTENT() {
        return CASE_CONTENT;
    }

    public void setCASE_CONTENT(String CASE_CONTENT) {
        this.CASE_CONTENT = CASE_CONTENT;
    }

    public String getMEDIA_PATH() {
        return MEDIA_PATH;
    }

    public void setMEDIA_PATH(String MEDIA_PATH) {
        this.MEDIA_PATH = MEDIA_PATH;
    }

    public String getCASE_TITLE() {
        return CASE_TITLE;
    }

    public void setCASE_TITLE(String CASE_TITLE) {
        this.CASE_TITLE = CASE_TITLE;
    }

    public String getACT_TYPE_NAME() {
        return ACT_TYPE_NAME;
    }

    public void setACT_TYPE_NAME(String ACT_TYPE_NAME) {
        this.ACT_TYPE_NAME = ACT_TYPE_NAME;
    }

    public String getFILE_PATH() {
        return FILE_PATH;
    }

    public void setFILE_PATH(String FILE_PATH) {
        this.FILE_PATH = FILE_PATH;
    }

    public String getACT_REQUIRE() {
        return ACT_REQUIRE;
    }

    public void setACT_REQUIRE(String ACT_REQUIRE) {
        this.ACT_REQUIRE = ACT_REQUIRE;
    }

    public String getEXAMINATION_TYPE() {
        return EXAMINATION_TYPE;
    }

    public void setEXAMINATION_TYPE(String EXAMINATION_TYPE) {
        this.EXAMINATION_TYPE = EXAMINATION_TYPE;
    }
}
