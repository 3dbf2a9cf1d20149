/*
 * Holds one message to be saved: sender, receiver, chat type and content, all strings that are
 * null until set.
 */
package com.ixlavia.im.mvp.model.body;

/**
 * Request body of saveMessage: a sent message for the host's chat history.
 */
public class SaveMessageBody {

    private String sendUser;
    private String received;
    /**
     * chatType is a free string, and this class does not check it against any set of values.
     */
    private String chatType;
    /**
     * content is stored as given and is not trimmed or limited in length here.
     */
    private String content;

    public String getSendUser() {
        return sendUser;
    }

    public void setSendUser(String sendUser) {
        this.sendUser = sendUser;
    }

    public String getReceived() {
        return received;
    }

    public void setReceived(String received) {
        this.received = received;
    }

    public String getChatType() {
        return chatType;
    }

    public void setChatType(String chatType) {
        this.chatType = chatType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
