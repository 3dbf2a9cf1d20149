package com.ixlavia.couple.app;

import java.util.Arrays;
import java.util.List;

/**
 * Local broadcast actions and message groups of the couple module.
 */
public interface CoupleConstant {

    interface Action {
        String ACTION_CALL_INCOMING_NOTIFY = "com.farsunset.lvxin.ACTION_CALL_INCOMING_NOTIFY";
        String ACTION_CALL_INCOMING_NOTIFY_CLEAR = "com.farsunset.lvxin.ACTION_CALL_INCOMING_NOTIFY_CLEAR";
        String ACTION_REALTIME_CALL_NOTIFY = "com.farsunset.lvxin.ACTION_REALTIME_CALL_NOTIFY";
        String ACTION_REALTIME_CLEAR_NOTIFY = "com.farsunset.lvxin.ACTION_REALTIME_CLEAR_NOTIFY";
        String ACTION_SELECT_ADDRESS = "com.farsunset.lvxin.ACTION_SELECT_ADDRESS";
        String ACTION_SELECT_CHAT_MAP = "com.farsunset.lvxin.ACTION_SELECT_CHAT_MAP";
        String ACTION_WINDOW_ADD_MESSAGE = "com.farsunset.lvxin.ACTION_WINDOW_ADD_MESSAGE";
    }

    interface MessageGroup {
        /** the actions of the messages that the recent conversation list shows: chats, groups, public accounts, work notices */
        List<String> RECENT_CONVERSATION = Arrays.asList("0", "1", "3", "117", "200", "600", "601");
    }
}
