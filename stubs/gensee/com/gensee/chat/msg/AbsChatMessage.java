/*
 * Stand-in for the Gensee live/VOD SDK (com.gensee.chat.msg.AbsChatMessage): a chat message, its
 * sender and its rich text.
 */
package com.gensee.chat.msg;

public abstract class AbsChatMessage {
    private final String sendUserName;
    private final String rich;

    protected AbsChatMessage(String sendUserName, String rich) {
        this.sendUserName = sendUserName;
        this.rich = rich;
    }

    public String getSendUserName() {
        return sendUserName;
    }

    public String getRich() {
        return rich;
    }
}
