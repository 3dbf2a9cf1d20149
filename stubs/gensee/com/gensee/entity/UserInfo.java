/*
 * Stand-in for the Gensee live/VOD SDK (com.gensee.entity.UserInfo): a room member.
 */
package com.gensee.entity;

public class UserInfo {
    private final long id;
    private final String name;

    public UserInfo(long id, String name) {
        this.id = id;
        this.name = name;
    }

    public long getId() { return id; }
    public String getName() { return name; }
}
