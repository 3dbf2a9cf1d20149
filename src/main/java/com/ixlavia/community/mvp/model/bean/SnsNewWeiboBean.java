/*
 * Feed item that also serves as an adapter row through MultiItemEntity. It is either a post, with
 * author, content, topic, attachments and counters, or a recommended-users row that carries
 * user_list. The like count, like flag and follow flag can change in place, so a list can show a
 * toggle without reloading.
 */
package com.ixlavia.community.mvp.model.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.List;

/**
 * One post of the feeds. itemType is the adapter's row type; user_list fills the
 * recommended-users row.
 */
public class SnsNewWeiboBean implements MultiItemEntity {
    private String feed_id;
    private String uid;
    private String uname;
    private String name;
    private String major;
    private String avatar;
    private String feed_content;
    private String publish_time;
    private String topic_name;
    private List<SnsNewAttachInfoBean> attach_info;
    private int digg_count;
    private int is_digg;
    private int is_follow;
    private int comment_count;
    private List<SnsNewUserListBean> user_list;

    /**
     * Only setItemType writes this field, so it stays 0 until setItemType is called.
     */
    private int itemType;

    /**
     * 1 for a post row, 2 for the recommended-users row (SnsFocusAdapter's item types); a post read
     * from the server has no item_type key, so 0 counts as a post.
     */
    @Override
    public int getItemType() {
        // Only 0 is remapped. 0 gives 1, 2 stays 2, and any other value that was set passes
        // through unchanged.
        return itemType == 0 ? 1 : itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getFeed_id() {
        return feed_id;
    }

    public String getUid() {
        return uid;
    }

    public String getUname() {
        return uname;
    }

    public String getName() {
        return name;
    }

    public String getMajor() {
        return major;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getFeed_content() {
        return feed_content;
    }

    public String getPublish_time() {
        return publish_time;
    }

    public String getTopic_name() {
        return topic_name;
    }

    public List<SnsNewAttachInfoBean> getAttach_info() {
        return attach_info;
    }

    public int getDigg_count() {
        return digg_count;
    }

    /**
     * This setter leaves is_digg alone, and setIs_digg leaves the count alone. A caller that
     * changes the like state updates both itself.
     */
    public void setDigg_count(int digg_count) {
        this.digg_count = digg_count;
    }

    public int getIs_digg() {
        return is_digg;
    }

    public void setIs_digg(int is_digg) {
        this.is_digg = is_digg;
    }

    public int getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(int is_follow) {
        this.is_follow = is_follow;
    }

    public int getComment_count() {
        return comment_count;
    }

    public List<SnsNewUserListBean> getUser_list() {
        return user_list;
    }

    /**
     * Lets a row built in code carry the users for the recommended-users row.
     */
    public void setUser_list(List<SnsNewUserListBean> user_list) {
        this.user_list = user_list;
    }
}
