/*
 * Holds a message string, a result string and a nested StudyDiscussionContentBean, each null until
 * set. Callers reach the nested data through getForumInfo and must check it for null.
 */
package com.ixlavia.study.mvp.model.bean;

public class StudyDiscussionBean {

    private String MSG;
    private StudyDiscussionContentBean forumInfo;
    private String RESULT;

    public String getMSG() {
        return MSG;
    }

    public void setMSG(String MSG) {
        this.MSG = MSG;
    }

    public StudyDiscussionContentBean getForumInfo() {
        return forumInfo;
    }

    public void setForumInfo(StudyDiscussionContentBean forumInfo) {
        this.forumInfo = forumInfo;
    }

    public String getRESULT() {
        return RESULT;
    }

    public void setRESULT(String RESULT) {
        this.RESULT = RESULT;
    }

}
