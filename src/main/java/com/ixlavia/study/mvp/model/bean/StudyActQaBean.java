/*
 * Plain data holder for one question in a question set. It pairs question data (the QASTORE_
 * fields, attachment type and size, and the pronunciation fields) with answer data (QA_CONTENT,
 * IS_RIGHT, QA_TIME) and a list of StudyActQaOpBean options. It has no logic: each value has a
 * getter and setter, and nothing is checked or derived.
 */
package com.ixlavia.study.mvp.model.bean;

import java.util.List;

/**
 * QA_CONTENT and IS_RIGHT share their names with form keys that
 * StudyVideoTopicsService.submitVideoTopic posts.
 */
public class StudyActQaBean {
    private String QA_CONTENT;
    /**
     * This is a string rather than a boolean, so its true and false forms depend on whatever
     * filled the bean.
     */
    private String IS_RIGHT;
    private String QASTORE_TYPE;
    private String QASTORE_ID;
    private String QASTORE_ANS;
    private String PRONOUNCE_RIGHT;//标准发音
    private String FILE_TYPE;// 附件类型
    private String QASTORE_CONTENT;// 题目名称
    /**
     * Kept as text like every other scalar here, so a score must be parsed before it is compared.
     */
    private String PRONOUNCE_ACCURACY;// 发音准确度
    private String ANS_ANALYZE;// 题目说明
    /**
     * Stored as text, so a duration must be parsed before any arithmetic; no unit is fixed by this
     * class.
     */
    private String QA_TIME;//学生作答的时长
    private String IS_VOICEREPLY;//是否语音回复
    private String FILE_SIZE; //附件大小
    /**
     * Holds only an id string, not a reference to another StudyActQaBean object.
     */
    private String PARENT_ID; //父题ID

    /**
     * Null until set. The getter returns this same list object, so a caller that edits the
     * returned list edits the bean's own options.
     */
    private List<StudyActQaOpBean> OPTION_LIST;

    public String getQA_CONTENT() {
        return QA_CONTENT;
    }

    public void setQA_CONTENT(String QA_CONTENT) {
        this.QA_CONTENT = QA_CONTENT;
    }

    public String getIS_RIGHT() {
        return IS_RIGHT;
    }

    public void setIS_RIGHT(String IS_RIGHT) {
        this.IS_RIGHT = IS_RIGHT;
    }

    public List<StudyActQaOpBean> getOPTION_LIST() {
        return OPTION_LIST;
    }

    public void setOPTION_LIST(List<StudyActQaOpBean> OPTION_LIST) {
        this.OPTION_LIST = OPTION_LIST;
    }

    public String getQASTORE_TYPE() {
        return QASTORE_TYPE;
    }

    public void setQASTORE_TYPE(String QASTORE_TYPE) {
        this.QASTORE_TYPE = QASTORE_TYPE;
    }

    public String getQASTORE_ID() {
        return QASTORE_ID;
    }

    public void setQASTORE_ID(String QASTORE_ID) {
        this.QASTORE_ID = QASTORE_ID;
    }

    public String getQASTORE_ANS() {
        return QASTORE_ANS;
    }

    public void setQASTORE_ANS(String QASTORE_ANS) {
        this.QASTORE_ANS = QASTORE_ANS;
    }

    public String getPRONOUNCE_RIGHT() {
        return PRONOUNCE_RIGHT;
    }

    public void setPRONOUNCE_RIGHT(String PRONOUNCE_RIGHT) {
        this.PRONOUNCE_RIGHT = PRONOUNCE_RIGHT;
    }

    public String getFILE_TYPE() {
        return FILE_TYPE;
    }

    public void setFILE_TYPE(String FILE_TYPE) {
        this.FILE_TYPE = FILE_TYPE;
    }

    public String getQASTORE_CONTENT() {
        return QASTORE_CONTENT;
    }

    public void setQASTORE_CONTENT(String QASTORE_CONTENT) {
        this.QASTORE_CONTENT = QASTORE_CONTENT;
    }

    public String getPRONOUNCE_ACCURACY() {
        return PRONOUNCE_ACCURACY;
    }

    public void setPRONOUNCE_ACCURACY(String PRONOUNCE_ACCURACY) {
        this.PRONOUNCE_ACCURACY = PRONOUNCE_ACCURACY;
    }

    public String getANS_ANALYZE() {
        return ANS_ANALYZE;
    }

    public void setANS_ANALYZE(String ANS_ANALYZE) {
        this.ANS_ANALYZE = ANS_ANALYZE;
    }

    public String getQA_TIME() {
        return QA_TIME;
    }

    public void setQA_TIME(String QA_TIME) {
        this.QA_TIME = QA_TIME;
    }

    public String getIS_VOICEREPLY() {
        return IS_VOICEREPLY;
    }

    public void setIS_VOICEREPLY(String IS_VOICEREPLY) {
        this.IS_VOICEREPLY = IS_VOICEREPLY;
    }

    public String getFILE_SIZE() {
        return FILE_SIZE;
    }

    public void setFILE_SIZE(String FILE_SIZE) {
        this.FILE_SIZE = FILE_SIZE;
    }
    public String getPARENT_ID() {
        return PARENT_ID;
    }

    public void setPARENT_ID(String PARENT_ID) {
        this.PARENT_ID = PARENT_ID;
    }
}
