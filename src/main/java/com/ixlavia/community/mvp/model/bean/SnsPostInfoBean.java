/*
 * Post detail record with ids, title, content, author name and avatar, and post_time as a string.
 * Only is_digg can change, through its setter, so the like state shown can follow a like or
 * unlike.
 */
package com.ixlavia.community.mvp.model.bean;

public class SnsPostInfoBean {
    private String post_id;
    private String classId;
    private String title;
    private String content;
    private String name;
    private String avatar;
    private String post_time;
    private int is_digg;

    public String getPost_id() {
        return post_id;
    }

    public String getClassId() {
        return classId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getPost_time() {
        return post_time;
    }

    public int getIs_digg() {
        return is_digg;
    }

    public void setIs_digg(int is_digg) {
        this.is_digg = is_digg;
    }
}
