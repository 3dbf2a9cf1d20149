/*
 * Member entry with uid, uname, name, avatar, intro and an is_follow int. All fields except
 * is_follow are read-only.
 */
package com.ixlavia.community.mvp.model.bean;

public class SnsMemberBean {
    private String uid;
    private String uname;
    private String name;
    private String avatar;
    private String intro;
    private int is_follow;

    public String getUid() {
        return uid;
    }

    public String getUname() {
        return uname;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getIntro() {
        return intro;
    }

    public int getIs_follow() {
        return is_follow;
    }

    /**
     * The only setter, so a list can change the follow state of a row in place after a follow
     * call.
     */
    public void setIs_follow(int is_follow) {
        this.is_follow = is_follow;
    }
}
