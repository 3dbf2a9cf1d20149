/*
 * Carries a single avatar string; the setter stores it and the getter returns it unchanged.
 */
package com.ixlavia.community.mvp.model.bean;

public class SnsAvatarBean {
    private String avatar_middle;

    public String getAvatar_middle() {
        return avatar_middle;
    }

    public void setAvatar_middle(String avatar_middle) {
        this.avatar_middle = avatar_middle;
    }
}
