/*
 * expires_in is stored as text and never parsed here, so callers convert it themselves; a value of
 * "7200" seconds, for example, is two hours.
 */
package com.ixlavia.vocational.mvp.model.bean;

/**
 * Open-API access token; expires_in is in seconds.
 */
public class OpenApiTokenBean {
    private String token;
    private String expires_in;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getExpires_in() {
        return expires_in;
    }

    public void setExpires_in(String expires_in) {
        this.expires_in = expires_in;
    }
}
