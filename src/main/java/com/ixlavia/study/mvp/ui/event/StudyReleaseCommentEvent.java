/*
 * Carries the title and the content of a comment as two separate strings, read back through one
 * getter each. Both are stored as given, with no check for null or empty text.
 */
package com.ixlavia.study.mvp.ui.event;

/**
 * The title and content typed in StudyCommentDialogFragment (tag "StudyReleaseComment").
 */
public class StudyReleaseCommentEvent {
    private String commentTitle;
    private String commentContent;

    public StudyReleaseCommentEvent(String commentTitle, String commentContent) {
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
