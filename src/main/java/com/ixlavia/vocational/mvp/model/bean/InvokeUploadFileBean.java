/*
 * Holds one url string with a direct getter and setter; it is null until set.
 */
package com.ixlavia.vocational.mvp.model.bean;

/**
 * An uploaded study-check file (invokeUploadFile).
 */
public class InvokeUploadFileBean {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
