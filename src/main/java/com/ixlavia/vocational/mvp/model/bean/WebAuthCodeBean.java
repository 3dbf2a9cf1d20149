package com.ixlavia.vocational.mvp.model.bean;

/**
 * Auth code handed to web pages.
 */
public class WebAuthCodeBean {
    private String authCode;

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }
}
