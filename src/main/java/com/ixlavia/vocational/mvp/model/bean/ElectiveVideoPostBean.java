/*
 * Holds the title and date of one post, both as plain strings.
 */
package com.ixlavia.vocational.mvp.model.bean;

/**
 * The post of an elective video.
 */
public class ElectiveVideoPostBean {
    private String postTitle;
    /**
     * postDate is kept as text and never parsed here, so its format is whatever was set.
     */
    private String postDate;

    public String getPostTitle() {
        return postTitle;
    }

    public void setPostTitle(String postTitle) {
        this.postTitle = postTitle;
    }

    public String getPostDate() {
        return postDate;
    }

    public void setPostDate(String postDate) {
        this.postDate = postDate;
    }
}
