/*
 * Stand-in for the Gensee live/VOD SDK (com.gensee.chat.msg.SysMessage): a sys chat message.
 */
package com.gensee.chat.msg;

public class SysMessage extends AbsChatMessage {
    public SysMessage(String sendUserName, String rich) {
        super(sendUserName, rich);
    }
}
