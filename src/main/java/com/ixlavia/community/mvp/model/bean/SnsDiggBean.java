/*
 * One digg entry, made of a user's uid and avatar, read-only.
 */
package com.ixlavia.community.mvp.model.bean;

public class SnsDiggBean {
    private String uid;
    private String avatar;

    public String getUid() {
        return uid;
    }

    public String getAvatar() {
        return avatar;
    }
}
