package com.ixlavia.study.mvp.ui.event;

/**
 * The reply typed in StudyQuestionCommentDialog (tag "StudyQuestionComment").
 */
public class StudyQuestionCommentEvent {
    private String content;

    public StudyQuestionCommentEvent(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
