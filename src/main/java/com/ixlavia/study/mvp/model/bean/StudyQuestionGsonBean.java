/*
 * Holds a paged set of question entries: counts and paging values are all kept as Strings, and
 * RESULT_LIST holds StudyQuestionListBean items that each wrap a StudyQuestionMapBean under map.
 * Nothing here parses the numbers or checks them against the list, so callers must convert and
 * validate them themselves.
 */
package com.ixlavia.study.mvp.model.bean;

public class StudyQuestionGsonBean {

    /**
     * Count fields are Strings; converting, say, "3" to 3 is left to the caller, and a missing
     * value stays null.
     */
    private String ANSWER_COUNT;
    private String MSG;
    private String MY_COUNT;
    private String NO_ANSWER_COUNT;
    private String RESULT;
    /**
     * Paging values, also Strings; nothing here ties current or pages to the length of
     * RESULT_LIST.
     */
    private String allcount;
    private String current;
    private String pages;
    /**
     * Returned by reference from the getter and null until set, so callers should check for null
     * before iterating.
     */
    private java.util.List<StudyQuestionListBean> RESULT_LIST;

    public String getANSWER_COUNT() {
        return ANSWER_COUNT;
    }

    public void setANSWER_COUNT(String value) {
        this.ANSWER_COUNT = value;
    }

    public String getMSG() {
        return MSG;
    }

    public void setMSG(String value) {
        this.MSG = value;
    }

    public String getMY_COUNT() {
        return MY_COUNT;
    }

    public void setMY_COUNT(String value) {
        this.MY_COUNT = value;
    }

    public String getNO_ANSWER_COUNT() {
        return NO_ANSWER_COUNT;
    }

    public void setNO_ANSWER_COUNT(String value) {
        this.NO_ANSWER_COUNT = value;
    }

    public String getRESULT() {
        return RESULT;
    }

    public void setRESULT(String value) {
        this.RESULT = value;
    }

    public String getAllcount() {
        return allcount;
    }

    public void setAllcount(String allcount) {
        this.allcount = allcount;
    }

    public String getCurrent() {
        return current;
    }

    public void setCurrent(String current) {
        this.current = current;
    }

    public String getPages() {
        return pages;
    }

    public void setPages(String pages) {
        this.pages = pages;
    }

    public java.util.List<StudyQuestionListBean> getRESULT_LIST() {
        return RESULT_LIST;
    }

    public void setRESULT_LIST(java.util.List<StudyQuestionListBean> value) {
        this.RESULT_LIST = value;
    }

}
