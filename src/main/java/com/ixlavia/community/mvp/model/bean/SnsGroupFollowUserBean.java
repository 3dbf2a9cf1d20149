/*
 * Read-only user entry with uid, name, avatar, phone and a numeric type; no member sets the
 * fields, so a missing type reads 0.
 */
package com.ixlavia.community.mvp.model.bean;

/**
 * type 4 is a teacher.
 */
public class SnsGroupFollowUserBean {
    private String uid;
    private String name;
    private String avatar;
    private String phone;
    private int type;

    public String getUid() {
        return uid;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getPhone() {
        return phone;
    }

    public int getType() {
        return type;
    }
}
