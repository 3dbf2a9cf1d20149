/*
 * Stores three strings as set, with no parsing: type is not mapped to any enum here, so callers
 * compare its text themselves, and each field is null until set.
 */
package com.ixlavia.vocational.mvp.model.bean;

/**
 * A push message's target: type, id and url.
 */
public class JPushBean {
    private String type;
    private String id;
    private String url;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
