/*
 * Carries one emoji group: the drawable id shown for its tab, an optional name, the expression
 * type and the list of emojis in it.
 */
package com.ixlavia.im.mvp.model.bean;

import java.util.List;

/**
 * 表情分组
 */
public class EmojiconGroupEntityBean {
    private int icon;
    private String name;
    private EmojiconBean.Type type;
    private List<EmojiconBean> emojiconList;

    public EmojiconGroupEntityBean() {
    }

    /**
     * Defaults the type to NORMAL. The no-argument constructor leaves the type null until setType
     * is called, as EmojiconExampleGroupData does.
     */
    public EmojiconGroupEntityBean(int icon, List<EmojiconBean> emojiconList) {
        this.icon = icon;
        this.emojiconList = emojiconList;
        type = EmojiconBean.Type.NORMAL;
    }

    public EmojiconGroupEntityBean(int icon, List<EmojiconBean> emojiconList, EmojiconBean.Type type) {
        this.icon = icon;
        this.emojiconList = emojiconList;
        this.type = type;
    }

    /**
     * Returns the stored list itself, so changes made through it show up in this group.
     */
    public List<EmojiconBean> getEmojiconList() {
        return emojiconList;
    }

    public void setEmojiconList(List<EmojiconBean> emojiconList) {
        this.emojiconList = emojiconList;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public EmojiconBean.Type getType() {
        return type;
    }

    public void setType(EmojiconBean.Type type) {
        this.type = type;
    }
}
