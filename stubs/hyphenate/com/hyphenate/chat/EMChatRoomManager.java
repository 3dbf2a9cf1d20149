/*
 * Stand-in for the Easemob/Hyphenate IM SDK (com.hyphenate), which no registry serves. There is no
 * IM server here: sign-in is local and conversations, messages and groups live in memory.
 */
package com.hyphenate.chat;

import java.util.HashMap;
import java.util.Map;

public class EMChatRoomManager {
    private final Map<String, EMChatRoom> rooms = new HashMap<>();

    /** The rooms joined here; none can be joined without a server, so this is null. */
    public EMChatRoom getChatRoom(String roomId) {
        return rooms.get(roomId);
    }
}
