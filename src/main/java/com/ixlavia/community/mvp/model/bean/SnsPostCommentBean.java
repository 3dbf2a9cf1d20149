/*
 * Comment under a post, holding the author's name and avatar, the text and create_time as a
 * string, all read-only.
 */
package com.ixlavia.community.mvp.model.bean;

public class SnsPostCommentBean {
    private String name;
    private String avatar;
    private String comment;
    private String create_time;

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getComment() {
        return comment;
    }

    public String getCreate_time() {
        return create_time;
    }
}
