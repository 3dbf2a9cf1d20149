/*
 * Holds one video record as three strings with direct getters and setters, the same shape as
 * InformationImageBean; createTime is kept as text and never parsed here.
 */
package com.ixlavia.vocational.mvp.model.bean;

/**
 * One uploaded study video.
 */
public class InformationVideoBean {
    private String url;
    private String id;
    private String createTime;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
