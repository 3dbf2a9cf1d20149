/*
 * Wraps one page of course questions with its paging data, per-state question counts, a status and
 * a message. RESULT_LIST holds CourseQuestionListBean entries, each wrapping a
 * CourseQuestionMapBean with the question's own fields. Every count and page value is a string, so
 * arithmetic on them needs parsing, and all fields are null until set.
 */
package com.ixlavia.vocational.mvp.model.bean;

import java.util.List;

public class CourseQuestionGsonBean {
    private String current; //当前页
    /**
     * No comment marks its meaning; it is kept apart from allcount, and neither getter derives
     * from the other.
     */
    private String pages;

    private String MY_COUNT; //我的问题数量
    private String NO_ANSWER_COUNT; //待回复问题数量
    private String allcount; //总页数
    private String ANSWER_COUNT; // 已回复问题数量
    /**
     * This is a text status, separate from MSG; the getters return whatever was set, with no check
     * that the two agree.
     */
    private String RESULT; //状态

    private String MSG; //错误信息
    private List<CourseQuestionListBean> RESULT_LIST;

    public String getANSWER_COUNT() {
        return ANSWER_COUNT;
    }

    public void setANSWER_COUNT(String ANSWER_COUNT) {
        this.ANSWER_COUNT = ANSWER_COUNT;
    }

    public String getMSG() {
        return MSG;
    }

    public void setMSG(String MSG) {
        this.MSG = MSG;
    }

    public String getMY_COUNT() {
        return MY_COUNT;
    }

    public void setMY_COUNT(String MY_COUNT) {
        this.MY_COUNT = MY_COUNT;
    }

    public String getNO_ANSWER_COUNT() {
        return NO_ANSWER_COUNT;
    }

    public void setNO_ANSWER_COUNT(String NO_ANSWER_COUNT) {
        this.NO_ANSWER_COUNT = NO_ANSWER_COUNT;
    }

    public String getRESULT() {
        return RESULT;
    }

    public void setRESULT(String RESULT) {
        this.RESULT = RESULT;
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

    public List<CourseQuestionListBean> getRESULT_LIST() {
        return RESULT_LIST;
    }

    public void setRESULT_LIST(List<CourseQuestionListBean> RESULT_LIST) {
        this.RESULT_LIST = RESULT_LIST;
    }
}
