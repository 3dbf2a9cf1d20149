/*
 * Read-only comment record: comment id, author uid, uname and avatar, the content, ctime kept as a
 * string, and an int is_del flag. No member sets the fields, so a missing is_del reads 0.
 */
package com.ixlavia.community.mvp.model.bean;

public class SnsCommentBean {
    private String comment_id;
    private String uid;
    private String uname;
    private String avatar;
    private String content;
    private String ctime;
    private int is_del;

    public String getComment_id() {
        return comment_id;
    }

    public String getUid() {
        return uid;
    }

    public String getUname() {
        return uname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getContent() {
        return content;
    }

    public String getCtime() {
        return ctime;
    }

    public int getIs_del() {
        return is_del;
    }
}
