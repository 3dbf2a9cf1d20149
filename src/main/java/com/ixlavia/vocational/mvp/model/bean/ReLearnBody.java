/*
 * Holds an authCode and a relativeProjectId as strings; both start null, and the setters store
 * whatever they are given.
 */
package com.ixlavia.vocational.mvp.model.bean;

public class ReLearnBody {
    private String authCode;
    private String relativeProjectId;

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public String getRelativeProjectId() {
        return relativeProjectId;
    }

    public void setRelativeProjectId(String relativeProjectId) {
        this.relativeProjectId = relativeProjectId;
    }
}
