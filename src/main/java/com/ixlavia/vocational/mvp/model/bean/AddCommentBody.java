/*
 * Holds the four string values sent when posting a comment: two codes, the id of the commented
 * item and the text.
 */
package com.ixlavia.vocational.mvp.model.bean;

/**
 * Body of addComment: a comment on a course activity.
 */
public class AddCommentBody {
    /**
     * No field is checked or defaulted here, so a value that is never set stays null in the body.
     */
    private String authCode;
    private String cateCode;
    private String relateId;
    private String content;

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public String getCateCode() {
        return cateCode;
    }

    public void setCateCode(String cateCode) {
        this.cateCode = cateCode;
    }

    public String getRelateId() {
        return relateId;
    }

    public void setRelateId(String relateId) {
        this.relateId = relateId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
