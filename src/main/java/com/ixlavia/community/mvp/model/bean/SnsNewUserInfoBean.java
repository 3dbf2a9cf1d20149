/*
 * Profile shown for one user: identity fields, intro and location, two counters, and the follow
 * and follower lists of SnsFollowBean. All fields are read-only.
 */
package com.ixlavia.community.mvp.model.bean;

import java.util.List;

public class SnsNewUserInfoBean {
    private String uid;
    private String name;
    private String uname;
    private String avatar;
    private String intro;
    private String location;
    /**
     * The counts arrive separately from the lists, and nothing here checks them against the lists'
     * sizes.
     */
    private int follow_count;
    private int follower_count;
    private List<SnsFollowBean> follow;
    private List<SnsFollowBean> follower;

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

    public String getIntro() {
        return intro;
    }

    public String getLocation() {
        return location;
    }

    public int getFollow_count() {
        return follow_count;
    }

    public int getFollower_count() {
        return follower_count;
    }

    public List<SnsFollowBean> getFollow() {
        return follow;
    }

    public List<SnsFollowBean> getFollower() {
        return follower;
    }
}
