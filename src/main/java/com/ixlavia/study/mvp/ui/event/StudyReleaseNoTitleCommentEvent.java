package com.ixlavia.study.mvp.ui.event;

/**
 * The content typed in StudyCommentDialogFragment with its title field hidden, and that field's
 * text (tag "StudyReleaseNoTitleComment").
 */
public class StudyReleaseNoTitleCommentEvent {
    private String commentTitle;
    private String commentContent;

    public StudyReleaseNoTitleCommentEvent(String commentTitle, String commentContent) {
        this.commentTitle = commentTitle;
        this.commentContent = commentContent;
    }

    public String getCommentTitle() {
        return commentTitle;
    }

    public String getCommentContent() {
        return commentContent;
    }
}
