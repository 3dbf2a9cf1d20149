/*
 * Holds the four string fields of one advertisement entry behind plain getters and setters, with
 * no checks or logic of its own.
 */
package com.ixlavia.vocational.mvp.model.bean;

/**
 * One advertisement: cover image, link, link type and the user type it targets.
 */
public class AdBean {
    private String cover_img;
    private String url;
    /**
     * url_type and user_type are free strings; nothing here limits them to known values, so
     * callers must handle unexpected text and null.
     */
    private String url_type;
    private String user_type;

    public String getCover_img() {
        return cover_img;
    }

    public void setCover_img(String cover_img) {
        this.cover_img = cover_img;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl_type() {
        return url_type;
    }

    public void setUrl_type(String url_type) {
        this.url_type = url_type;
    }

    public String getUser_type() {
        return user_type;
    }

    public void setUser_type(String user_type) {
        this.user_type = user_type;
    }
}
