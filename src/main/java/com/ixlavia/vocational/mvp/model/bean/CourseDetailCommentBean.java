/*
 * Serves as the expandable parent row of a two-level comment list. getLevel returns 0 and
 * getItemType returns TYPE_LEVEL_0, so the adapter draws it as a top-level comment. getSubItems
 * returns the replies field, which is what the adapter shows beneath the comment when it expands.
 * Each CourseDetailReplyBean in that list reports TYPE_LEVEL_1.
 */
package com.ixlavia.vocational.mvp.model.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ixlavia.vocational.mvp.ui.adapter.CourseDetailMessageAdapter;

import java.util.List;

/**
 * One course comment, a level-0 row of the comments tab; its replies (the list asks for them with
 * getReply) are its sub-items.
 */
public class CourseDetailCommentBean extends AbstractExpandableItem<CourseDetailReplyBean> implements MultiItemEntity {
    private String id;
    private String avatar;
    private String comment_name;
    private String create_time;
    private String content;
    /**
     * The counts and the star state are strings, so any arithmetic on them needs parsing first,
     * and a null value must be handled.
     */
    private String star_num;
    private String reply_num;
    private String is_star;
    /**
     * This field, not a list kept by the superclass, is what getSubItems returns. It stays null
     * until it is set.
     */
    private List<CourseDetailReplyBean> replies;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getStar_num() {
        return star_num;
    }

    public void setStar_num(String star_num) {
        this.star_num = star_num;
    }

    public String getReply_num() {
        return reply_num;
    }

    public void setReply_num(String reply_num) {
        this.reply_num = reply_num;
    }

    public String getIs_star() {
        return is_star;
    }

    public void setIs_star(String is_star) {
        this.is_star = is_star;
    }

    /**
     * Returns the same list object held in the field, so changes made through the returned list
     * change this comment's replies.
     */
    @Override
    public List<CourseDetailReplyBean> getSubItems() {
        return replies;
    }

    /**
     * A fixed 0 marks every comment as the top level; the replies sit one level below it.
     */
    @Override
    public int getLevel() {
        return 0;
    }

    /**
     * Returns the adapter's level-0 type constant, so the row layout is chosen by the adapter and
     * not by any field of this object.
     */
    @Override
    public int getItemType() {
        return CourseDetailMessageAdapter.TYPE_LEVEL_0;
    }
}
