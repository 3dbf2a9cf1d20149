/*
 * Holds a code and its expires_in as two strings; expires_in is never parsed here, so a caller
 * needing a number must convert it and handle bad text.
 */
package com.ixlavia.vocational.mvp.model.bean;

/**
 * Open-API authorisation code, exchanged for a token.
 */
public class OpenApiCodeBean {
    private String code;
    private String expires_in;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getExpires_in() {
        return expires_in;
    }

    public void setExpires_in(String expires_in) {
        this.expires_in = expires_in;
    }
}
