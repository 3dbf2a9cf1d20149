package com.ixlavia.im.widget;

/**
 * How the chat rows look: whether they show the sender's avatar and nickname.
 */
public class MessageListItemStyle {
    private final boolean showAvatar;
    private final boolean showUserNick;

    public MessageListItemStyle(boolean showAvatar, boolean showUserNick) {
        this.showAvatar = showAvatar;
        this.showUserNick = showUserNick;
    }

    public boolean isShowAvatar() {
        return showAvatar;
    }

    public boolean isShowUserNick() {
        return showUserNick;
    }
}
