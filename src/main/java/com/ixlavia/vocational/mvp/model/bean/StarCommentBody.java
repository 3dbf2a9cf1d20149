/*
 * Holds four strings for one comment action: authCode, commentId, relateId and cateCode. Each has
 * a plain getter and setter, and none is required, so an unset field stays null.
 */
package com.ixlavia.vocational.mvp.model.bean;

public class StarCommentBody {
    private String authCode;
    private String commentId;
    private String relateId;
    private String cateCode;

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public String getCommentId() {
        return commentId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public String getRelateId() {
        return relateId;
    }

    public void setRelateId(String relateId) {
        this.relateId = relateId;
    }

    public String getCateCode() {
        return cateCode;
    }

    public void setCateCode(String cateCode) {
        this.cateCode = cateCode;
    }
}
