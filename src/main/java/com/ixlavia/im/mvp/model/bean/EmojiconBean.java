/*
 * Holds one emoji entry: its icon resource, its text and its Type are fixed at construction. The
 * big-expression details bigIcon, name and identityCode are filled in later through setters.
 */
package com.ixlavia.im.mvp.model.bean;

/**
 * One emoji or big expression: its picture resource, its text and its kind.
 */
public class EmojiconBean {

    /**
     * NORMAL and BIG_EXPRESSION are the only kinds an entry can have.
     */
    public enum Type {
        NORMAL,
        BIG_EXPRESSION
    }

    private int icon;
    private String emojiText;
    private Type type;
    private int bigIcon;
    private String name;
    private String identityCode;

    /**
     * bigIcon stays 0, and name and identityCode stay null, until their setters run.
     */
    public EmojiconBean(int icon, String emojiText, Type type) {
        this.icon = icon;
        this.emojiText = emojiText;
        this.type = type;
    }

    public int getIcon() {
        return icon;
    }

    public String getEmojiText() {
        return emojiText;
    }

    public Type getType() {
        return type;
    }

    public void setBigIcon(int bigIcon) {
        this.bigIcon = bigIcon;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setIdentityCode(String identityCode) {
        this.identityCode = identityCode;
    }
}
