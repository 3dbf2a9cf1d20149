/*
 * Holds a robot contact's user name and nickname.
 */
package com.ixlavia.im.mvp.model.bean;

/**
 * A robot contact (same fields as a UserBean).
 */
public class RobotUser {

    /**
     * Unlike UserBean, there is no constructor argument, so username starts null.
     */
    private String username;
    private String nickname;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
