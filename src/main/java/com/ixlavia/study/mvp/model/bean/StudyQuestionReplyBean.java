package com.ixlavia.study.mvp.model.bean;

import java.util.List;

/**
 * One reply to a question (an RLIST element): its id and the question's, who replied, when, what, and the comments on it
 * (same shape).
 */
public class StudyQuestionReplyBean {

    private String id;
    private String subject_id;
    private String name;
    private String date;
    private String replycontent;
    private List<StudyQuestionReplyBean> comments;

    public String getId() {
        return id;
    }

    public String getSubject_id() {
        return subject_id;
    }

    public String getName() {
        return name;
    }

    public String getDate() {
        return date;
    }

    public String getReplycontent() {
        return replycontent;
    }

    public List<StudyQuestionReplyBean> getComments() {
        return comments;
    }
}
