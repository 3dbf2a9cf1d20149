/*
 * Stand-in for the Gensee live/VOD SDK (com.gensee.chat.msg.PrivateMessage): a private chat message.
 */
package com.gensee.chat.msg;

public class PrivateMessage extends AbsChatMessage {
    public PrivateMessage(String sendUserName, String rich) {
        super(sendUserName, rich);
    }
}
