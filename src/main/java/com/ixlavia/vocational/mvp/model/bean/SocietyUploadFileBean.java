/*
 * Holds one url string with a direct getter and setter; it is null until set.
 */
package com.ixlavia.vocational.mvp.model.bean;

/**
 * An uploaded society file (societyUploadFile).
 */
public class SocietyUploadFileBean {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
