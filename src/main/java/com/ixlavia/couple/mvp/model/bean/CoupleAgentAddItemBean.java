/*
 * Backs one row of a multi-type list. getItemType returns the same type the setter stores, so the
 * adapter chooses the row's layout from it. Hint, content and the list of avatar strings are kept
 * as given and stay null until set.
 */
package com.ixlavia.couple.mvp.model.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * 新建待办的一行: type 0 执行人, 1 参与人, 2 截止时间, 3 提醒, 4 附件
 */
public class CoupleAgentAddItemBean implements MultiItemEntity {
    private int type;
    private String hint;
    private String content;
    private List<String> avatarList;

    @Override
    public int getItemType() {
        return type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<String> getAvatarList() {
        return avatarList;
    }

    public void setAvatarList(List<String> avatarList) {
        this.avatarList = avatarList;
    }
}
