/*
 * Serves as a leaf row under a comment: it has no sub-items of its own, and getItemType returns
 * the adapter's level-1 constant whatever its fields hold.
 */
package com.ixlavia.vocational.mvp.model.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ixlavia.vocational.mvp.ui.adapter.CourseDetailMessageAdapter;

/**
 * One reply under a course comment, shown as a level-1 row of the comments tab.
 */
public class CourseDetailReplyBean implements MultiItemEntity {
    private String avatar;
    private String comment_name;
    private String create_time;
    /**
     * The text and the time are kept as raw strings; formatting is left to whatever displays them.
     */
    private String content;

    /**
     * The row type comes from the adapter's constant, so every reply uses the same layout.
     */
    @Override
    public int getItemType() {
        return CourseDetailMessageAdapter.TYPE_LEVEL_1;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getComment_name() {
        return comment_name;
    }

    public void setComment_name(String comment_name) {
        this.comment_name = comment_name;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
