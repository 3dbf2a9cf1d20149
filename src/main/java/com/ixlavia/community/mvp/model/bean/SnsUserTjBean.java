/*
 * Holds its uid and the three counts as strings, not ints, so a caller that needs arithmetic must
 * parse them.
 */
package com.ixlavia.community.mvp.model.bean;

/**
 * A user's counts: follows, followers and posts.
 */
public class SnsUserTjBean {
    private String uid;
    private String follow;
    private String follower;
    private String post;

    public String getUid() {
        return uid;
    }

    public String getFollow() {
        return follow;
    }

    public String getFollower() {
        return follower;
    }

    public String getPost() {
        return post;
    }
}
