/*
 * Holds one token string, null until setToken is called, and stores any value unchecked.
 */
package com.ixlavia.vocational.mvp.model.bean;

/**
 * Token handed to web pages.
 */
public class WebTokenBean {
    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
