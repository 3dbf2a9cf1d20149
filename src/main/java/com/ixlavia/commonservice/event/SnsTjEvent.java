/*
 * Immutable event carrying a community user's follow, follower and post counts plus a uid, all set
 * once in the constructor. The counts are held as strings, so receivers parse them before doing
 * any arithmetic.
 */
package com.ixlavia.commonservice.event;

/**
 * 社区用户统计（关注、粉丝、发帖数），tag "SNSTJ"
 */
public class SnsTjEvent {
    private String follow;//关注数
    private String follower;//粉丝数
    private String post;//发帖数
    private String uid;

    public SnsTjEvent(String follow, String follower, String post, String uid) {
        this.follow = follow;
        this.follower = follower;
        this.post = post;
        this.uid = uid;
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

    public String getUid() {
        return uid;
    }
}
