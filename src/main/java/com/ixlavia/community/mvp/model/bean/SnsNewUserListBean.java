/*
 * User entry for the recommended-users row of SnsNewWeiboBean, holding uid, name, major, avatar
 * and an is_follow int.
 */
package com.ixlavia.community.mvp.model.bean;

public class SnsNewUserListBean {
    private String uid;
    private String name;
    private String major;
    private String avatar;
    private int is_follow;

    public String getUid() {
        return uid;
    }

    public String getName() {
        return name;
    }

    public String getMajor() {
        return major;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getIs_follow() {
        return is_follow;
    }

    /**
     * Lets the recommended row change a user's follow state in place after a follow or unfollow
     * call.
     */
    public void setIs_follow(int is_follow) {
        this.is_follow = is_follow;
    }
}
