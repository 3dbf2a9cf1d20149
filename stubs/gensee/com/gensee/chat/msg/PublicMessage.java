/*
 * Stand-in for the Gensee live/VOD SDK (com.gensee.chat.msg.PublicMessage): a public chat message.
 */
package com.gensee.chat.msg;

public class PublicMessage extends AbsChatMessage {
    public PublicMessage(String sendUserName, String rich) {
        super(sendUserName, rich);
    }
}
