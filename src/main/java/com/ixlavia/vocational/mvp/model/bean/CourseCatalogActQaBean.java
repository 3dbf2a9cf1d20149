/*
 * Holds one question attached to an activity through VIDEO_QA_LIST, together with its answer data
 * and, through OPTION_LIST, its choice options as CourseCatalogActQaOpBean items. Every scalar is
 * a string kept as set, including flags, sizes and times, so callers compare or parse the text
 * themselves. The getters return exactly what the setters stored, with null before any set, and
 * list references are shared rather than copied.
 */
package com.ixlavia.vocational.mvp.model.bean;

import java.util.List;

public class CourseCatalogActQaBean {
    private String QASTORE_ID; //问题ID
    /**
     * The type arrives as text, so branching on it means comparing strings such as "1" rather than
     * ints.
     */
    private String QASTORE_TYPE; // 问题类型 1-单选 2-多选 3-填空
    private String QASTORE_CONTENT; // 问题内容
    private String IS_RIGHT;   //0-错误 1-正确      -------前端展示答案使用
    private String ANS_ANALYZE; //答案解析
    private String QA_TIME; //答题时间
    /**
     * As commented, this flag and PRONOUNCE_RIGHT use 0 for yes, the opposite of IS_RIGHT, where 1
     * marks the positive case.
     */
    private String IS_VOICEREPLY; // 是否是语音回答 1-否 0- 是
    private String FILE_SIZE; // 文件大小
    private String PARENT_ID; // 父问题ID
    private String PRONOUNCE_RIGHT; //是否发音正确 1-否 0- 是
    private String PRONOUNCE_ACCURACY; //发音准确率
    private String FILE_TYPE; //答案文件类型
    /**
     * It is kept separately from QASTORE_CONTENT; the two are independent fields and neither
     * getter falls back to the other.
     */
    private String QA_CONTENT; //问题内容
    private String QASTORE_ANS; //问题答案
    /**
     * This field is null until setOPTION_LIST is called, and the getter hands back that same list.
     */
    private List<CourseCatalogActQaOpBean> OPTION_LIST;

    public String getQA_CONTENT() {
        return QA_CONTENT;
    }

    public void setQA_CONTENT(String QA_CONTENT) {
        this.QA_CONTENT = QA_CONTENT;
    }


    /**
     * Returns the raw text, so check it against the expected code string, not as a boolean.
     */
    public String getIS_RIGHT() {
        return IS_RIGHT;
    }

    public void setIS_RIGHT(String IS_RIGHT) {
        this.IS_RIGHT = IS_RIGHT;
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

    public List<CourseCatalogActQaOpBean> getOPTION_LIST() {
        return OPTION_LIST;
    }

    public void setOPTION_LIST(List<CourseCatalogActQaOpBean> OPTION_LIST) {
        this.OPTION_LIST = OPTION_LIST;
    }
}
