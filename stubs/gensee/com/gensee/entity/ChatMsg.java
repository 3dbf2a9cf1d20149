/*
 * Stand-in for the Gensee live/VOD SDK (com.gensee.entity.ChatMsg): one line of a recording's chat
 * history.
 */
package com.gensee.entity;

import java.io.Serializable;

public class ChatMsg implements Serializable {
    private final String sender;
    private final String richText;

    public ChatMsg(String sender, String richText) {
        this.sender = sender;
        this.richText = richText;
    }

    public String getSender() { return sender; }
    public String getRichText() { return richText; }
}
