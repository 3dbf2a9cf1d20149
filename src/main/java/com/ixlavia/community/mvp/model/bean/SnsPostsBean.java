/*
 * Post entry for a list. It holds title, content, author, post_time as a string, int read and
 * reply counts, and attach_info as SnsPostsImgBean thumbnail/original pairs. All fields are
 * read-only, and attach_info stays null unless it is filled.
 */
package com.ixlavia.community.mvp.model.bean;

import java.util.List;

public class SnsPostsBean {
    private String post_id;
    private String title;
    private String content;
    private String name;
    private String avatar;
    private String post_time;
    private int read_count;
    private int reply_count;
    private List<SnsPostsImgBean> attach_info;

    public String getPost_id() {
        return post_id;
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

    public int getRead_count() {
        return read_count;
    }

    public int getReply_count() {
        return reply_count;
    }

    public List<SnsPostsImgBean> getAttach_info() {
        return attach_info;
    }
}
