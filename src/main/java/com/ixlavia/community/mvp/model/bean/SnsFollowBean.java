/*
 * Entry in SnsNewUserInfoBean's follow and follower lists, holding uid, name, uname and avatar,
 * all read-only.
 */
package com.ixlavia.community.mvp.model.bean;

public class SnsFollowBean {
    private String uid;
    private String name;
    private String uname;
    private String avatar;

    public String getUid() {
        return uid;
    }

    public String getName() {
        return name;
    }

    public String getUname() {
        return uname;
    }

    public String getAvatar() {
        return avatar;
    }
}
