package com.ixlavia.im.mvp.model.bean;

/**
 * A chat contact: the IM user name and the nickname shown for it.
 */
public class UserBean {

    private String username;
    private String nickname;

    public UserBean(String username) {
        this.username = username;
    }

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
