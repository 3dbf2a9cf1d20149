/*
 * Backs a chat ListView with the messages of one SDK conversation and chooses a row presenter for
 * each message. Callers request refresh, refreshSelectLast or refreshSeekTo, each of which posts
 * to the adapter's handler. The handler rebuilds the messages array from the conversation, reports
 * newly confirmed self-sent messages, and applies the teacher-only and per-message visibility
 * filters. It then marks everything read and notifies the list. getView builds each row through
 * createChatRowPresenter and reports it to the message callback, so setMessageCallback must be
 * called before the list first binds. addSelfSend records the local time of each message sent here
 * so that messageCallback can match it later.
 */
package com.ixlavia.im.mvp.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.blankj.utilcode.util.SPUtils;
import com.ixlavia.im.app.IMConstants;
import com.ixlavia.im.app.IMHelper;
import com.ixlavia.im.mvp.presenter.ChatActivityPresenter;
import com.ixlavia.im.mvp.presenter.ChatFileHXPresenter;
import com.ixlavia.im.mvp.presenter.ChatFilePresenter;
import com.ixlavia.im.mvp.presenter.ChatImagePresenter;
import com.ixlavia.im.mvp.presenter.ChatImageTextLinkPresenter;
import com.ixlavia.im.mvp.presenter.ChatImageTextPresenter;
import com.ixlavia.im.mvp.presenter.ChatLinkPresenter;
import com.ixlavia.im.mvp.presenter.ChatNoticePresenter;
import com.ixlavia.im.mvp.presenter.ChatRowPresenter;
import com.ixlavia.im.mvp.presenter.ChatTablePresenter;
import com.ixlavia.im.mvp.presenter.ChatTextPresenter;
import com.ixlavia.im.utils.CommonUtils;
import com.ixlavia.im.widget.ChatMessageList;
import com.ixlavia.im.widget.MessageListItemStyle;
import com.ixlavia.im.widget.chatrow.CustomChatRowProvider;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.List;

public class IMMessageAdapter extends BaseAdapter {

    /**
     * Handler message codes: refresh rebuilds the data, select-last scrolls to the final row, and
     * seek-to scrolls to the row given in arg1.
     */
    private static final int HANDLER_MESSAGE_REFRESH_LIST = 0;
    private static final int HANDLER_MESSAGE_SELECT_LAST = 1;
    private static final int HANDLER_MESSAGE_SEEK_TO = 2;

    /**
     * Built-in view types must stay contiguous from 0 to 13. getViewTypeCount reports the highest
     * built-in type plus one, and custom types are numbered above 13.
     */
    private static final int MESSAGE_TYPE_SENT_TXT = 1;
    private static final int MESSAGE_TYPE_SENT_IMAGE = 2;
    private static final int MESSAGE_TYPE_SENT_LOCATION = 3;
    private static final int MESSAGE_TYPE_RECV_LOCATION = 4;
    private static final int MESSAGE_TYPE_RECV_IMAGE = 5;
    private static final int MESSAGE_TYPE_SENT_VOICE = 6;
    private static final int MESSAGE_TYPE_RECV_VOICE = 7;
    private static final int MESSAGE_TYPE_SENT_VIDEO = 8;
    private static final int MESSAGE_TYPE_RECV_VIDEO = 9;
    private static final int MESSAGE_TYPE_SENT_FILE = 10;
    private static final int MESSAGE_TYPE_RECV_FILE = 11;
    private static final int MESSAGE_TYPE_SENT_EXPRESSION = 12;
    private static final int MESSAGE_TYPE_RECV_EXPRESSION = 13;
    private static final int MESSAGE_TYPE_RECV_TXT =0;


    // reference to conversation object in chatsdk
    private EMConversation conversation;
    /**
     * A snapshot rebuilt only by refreshList on the handler. It is null until the first refresh,
     * and the list shows no rows while it is.
     */
    private EMMessage[] messages = null;
    private Context context;

    private MessageListItemStyle itemStyle;

    private CustomChatRowProvider customRowProvider;
    public int itemTypeCount;

    private ChatMessageList.MessageListItemClickListener itemClickListener;

    private boolean showUserNick;
    private boolean showAvatar;
    private Drawable myBubbleBg;
    private Drawable otherBuddleBg;
    private ListView listView;

    private String toChatUsername;
    private int chatType;

    /**
     * Local times of messages sent from this screen that still await a success report; each entry
     * is removed once reported.
     */
    private List<Long> selfSendList;
    private ChatMessageList.MessageCallback mMessageCallback;

    public IMMessageAdapter(Context context, String username, int chatType, ListView listView) {
        this.context = context;
        this.listView = listView;
        toChatUsername = username;
        this.chatType = chatType;
        // The conversation is looked up once here, and every refresh reads its current messages
        // again.
        this.conversation = EMClient.getInstance().chatManager().getConversation(username,
                CommonUtils.getConversationType(chatType), true);
    }


    /**
     * Reports self-sent messages that have been sent successfully and stops tracking them.
     */
    private void messageCallback(List<EMMessage> messages) {

        // Receives the unfiltered message list, so a sent message is reported even if a filter
        // later hides it. A message is reported only when it is outgoing and has reached SUCCESS.
        // Entries for messages still pending wait for a later refresh.
        if (getSelfSendList() != null && getSelfSendList().size() > 0) {
            for (EMMessage message : messages) {
                if (getSelfSendList().contains(message.localTime()) &&
                        message.status().equals(EMMessage.Status.SUCCESS) &&
                        message.direct() == EMMessage.Direct.SEND) {
                    mMessageCallback.messageSendSuccess(message);
                    getSelfSendList().remove(message.localTime());
                }
            }
        }

    }

    /**
     * 过滤非老师的消息
     */
    private List<EMMessage> filterData(List<EMMessage> messages) {
            // The filter applies only to group chats whose stored flag, keyed by the current user
            // and the conversation, is true. Otherwise the list is returned unchanged.
            if (conversation.isGroup() && SPUtils.getInstance().getBoolean("Just the teacher_" + IMHelper.getInstance().getCurrentUsernName() + " _" + toChatUsername, false)) {
            List<EMMessage> newMessages = new ArrayList<>();
            for (int i = 0; i < messages.size(); i++) {
                String userId = "";
                // Messages without a userId attribute are kept. Those with one are kept only when
                // it starts with "T": for example, "T12" is kept and "S12" is dropped.
                if (!TextUtils.isEmpty(messages.get(i).getStringAttribute("userId", ""))) {
                    userId = messages.get(i).getStringAttribute("userId", "");
                    if (userId.substring(0, 1).equals("T")) {
                        newMessages.add(messages.get(i));
                    }
                } else {
                    newMessages.add(messages.get(i));
                }
            }
            return newMessages;
        }
        return messages;
    }

    private List<EMMessage> filterInvisible(List<EMMessage> messages) {

        // A null or empty list is returned as given.
        if (messages != null && messages.size() > 0) {
            List<EMMessage> newMessages = new ArrayList<>();
            for (int i = 0; i < messages.size(); i++) {
                try {
                    String invisibleUserId = "";
                    // The getter without a default throws when "limit" is missing, and the catch
                    // keeps such a message. An empty value also keeps it.
                    if (!TextUtils.isEmpty(messages.get(i).getStringAttribute("limit"))) {
                        invisibleUserId = messages.get(i).getStringAttribute("limit");
                        // A plain substring test: the message stays only when the current username
                        // appears anywhere in the limit value.
                        if (invisibleUserId.contains(IMHelper.getInstance().getCurrentUsernName())) {
                            newMessages.add(messages.get(i));
                        }
                    } else {
                        newMessages.add(messages.get(i));
                    }
                } catch (HyphenateException e) {
                    newMessages.add(messages.get(i));
                }

            }
            return newMessages;
        }
        return messages;
    }

    /**
     * get count of messages
     */
    @Override
    public int getCount() {
        return messages == null ? 0 : messages.length;
    }

    /**
     * get message
     */
    @Override
    public EMMessage getItem(int position) {
        // Returns null past the end, and getItemViewType maps that to IGNORE_ITEM_VIEW_TYPE.
        if (messages != null && position < messages.length) {
            return messages[position];
        }
        return null;
    }

    /**
     * get message id
     */
    @Override
    public long getItemId(int position) {
        // Positions double as IDs, so a message's ID changes when messages are inserted before it.
        return position;
    }

    /**
     * refresh list
     */
    public void refresh() {
        // Repeated calls made before the handler runs collapse into one pending rebuild.
        if (handler.hasMessages(HANDLER_MESSAGE_REFRESH_LIST)) {
            return;
        }
        Message msg = handler.obtainMessage(HANDLER_MESSAGE_REFRESH_LIST);
        handler.sendMessage(msg);
    }


    public void refreshSelectLast() {
        // Pending work is cleared first, then both messages are queued with the same delay. The
        // rebuild therefore runs before the scroll, and the last-row index reflects the new data.
        handler.removeMessages(HANDLER_MESSAGE_REFRESH_LIST);
        handler.removeMessages(HANDLER_MESSAGE_SELECT_LAST);
        handler.sendEmptyMessageDelayed(HANDLER_MESSAGE_REFRESH_LIST, 100);
        handler.sendEmptyMessageDelayed(HANDLER_MESSAGE_SELECT_LAST, 100);
    }

    public void refreshSeekTo(int position) {
        // The rebuild is queued ahead of the seek so the position applies to the refreshed list;
        // the position is not range-checked here.
        handler.sendMessage(handler.obtainMessage(HANDLER_MESSAGE_REFRESH_LIST));
        Message msg = handler.obtainMessage(HANDLER_MESSAGE_SEEK_TO);
        msg.arg1 = position;
        handler.sendMessage(msg);
    }

    @Override
    public int getViewTypeCount() {
        if (customRowProvider != null && customRowProvider.getCustomChatRowTypeCount() > 0) {
            // Example: with 2 custom row types the count is 2 + 13 + 1 = 16. That covers built-in
            // types 0 to 13 and custom types 14 and 15.
            return customRowProvider.getCustomChatRowTypeCount() + MESSAGE_TYPE_RECV_EXPRESSION + 1;
        } else
            return MESSAGE_TYPE_RECV_EXPRESSION + 1;
    }

    @Override
    public int getItemViewType(int position) {
        EMMessage message = getItem(position);
        if (message == null) {
            return IGNORE_ITEM_VIEW_TYPE;
        }
        if (customRowProvider != null && customRowProvider.getCustomChatRowType(message) > 0) {
            // Custom types start at 1, so they map to 14 and up without clashing with built-in
            // ones. A provider answer of 0 or less falls through to the built-in mapping.
            return customRowProvider.getCustomChatRowType(message) + MESSAGE_TYPE_RECV_EXPRESSION;
        }
        if (message.getType() == EMMessage.Type.TXT) {

            // A text message flagged as a big expression gets its own view type instead of a text
            // one.
            if (message.getBooleanAttribute("em_is_big_expression", false)) {
                return message.direct() == EMMessage.Direct.RECEIVE ? MESSAGE_TYPE_RECV_EXPRESSION : MESSAGE_TYPE_SENT_EXPRESSION;
            } else {
                return message.direct() == EMMessage.Direct.RECEIVE ? MESSAGE_TYPE_RECV_TXT : MESSAGE_TYPE_SENT_TXT;
            }
        }
        if (message.getType() == EMMessage.Type.IMAGE) {
            return message.direct() == EMMessage.Direct.RECEIVE ? MESSAGE_TYPE_RECV_IMAGE : MESSAGE_TYPE_SENT_IMAGE;

        }
        if (message.getType() == EMMessage.Type.LOCATION) {
            return message.direct() == EMMessage.Direct.RECEIVE ? MESSAGE_TYPE_RECV_LOCATION : MESSAGE_TYPE_SENT_LOCATION;
        }
        if (message.getType() == EMMessage.Type.VOICE) {
            return message.direct() == EMMessage.Direct.RECEIVE ? MESSAGE_TYPE_RECV_VOICE : MESSAGE_TYPE_SENT_VOICE;
        }
        if (message.getType() == EMMessage.Type.VIDEO) {
            return message.direct() == EMMessage.Direct.RECEIVE ? MESSAGE_TYPE_RECV_VIDEO : MESSAGE_TYPE_SENT_VIDEO;
        }
        if (message.getType() == EMMessage.Type.FILE) {
            return message.direct() == EMMessage.Direct.RECEIVE ? MESSAGE_TYPE_RECV_FILE : MESSAGE_TYPE_SENT_FILE;
        }

        // Rows of the ignored type are never recycled.
        return IGNORE_ITEM_VIEW_TYPE;// invalid
    }

    /**
     * A row from the custom provider takes priority; otherwise the presenter is chosen by message
     * type. A kind with no row of its own (voice, video, location, a big expression) shows as a
     * plain row with its digest.
     */
    protected ChatRowPresenter createChatRowPresenter(EMMessage message, int position) {

        // Starting from a text presenter means a message type the switch does not handle still
        // gets a row.
        ChatRowPresenter mPresenter = new ChatTextPresenter();
        // The provider is asked twice; the first answer decides the branch and the second is the
        // presenter used.
        if (customRowProvider != null && customRowProvider.getCustomChatRow(message, position, this) != null) {
            mPresenter = customRowProvider.getCustomChatRow(message, position, this);
        } else {
            switch (message.getType()) {
                case IMAGE:
                    mPresenter = new ChatImagePresenter();
                    break;
                case FILE:
                    mPresenter = new ChatFileHXPresenter();
                    break;
                case TXT:
                    // Big expressions keep the default text presenter.
                    if (message.getBooleanAttribute("em_is_big_expression", false)) {

                    } else {

                        // rich-text messages carry their layout kind in the "type" attribute
                        int type = message.getIntAttribute("type", -1);

                        if (type == IMConstants.MESSAGE_FILE) {
                            mPresenter = new ChatFilePresenter();
                        } else if (type == IMConstants.MESSAGE_NOTICE) {
                            mPresenter = new ChatNoticePresenter();
                        } else if (type == IMConstants.MESSAGE_TABLE) {
                            mPresenter = new ChatTablePresenter();
                        } else if (type == IMConstants.MESSAGE_LINK) {
                            mPresenter = new ChatLinkPresenter();
                        } else if (type == IMConstants.MESSAGE_IMAGE_TEXT) {
                            mPresenter = new ChatImageTextPresenter();
                        } else if (type == IMConstants.MESSAGE_IMAGE_TEXT_LINK) {
                            mPresenter = new ChatImageTextLinkPresenter();
                        } else if (type == IMConstants.MESSAGE_ACTIVITY_GROUP) {
                            // Group, live and daily activity messages all share one presenter
                            // class.
                            mPresenter = new ChatActivityPresenter();
                        } else if (type == IMConstants.MESSAGE_ACTIVITY_LIVE) {
                            mPresenter = new ChatActivityPresenter();
                        } else if (type == IMConstants.MESSAGE_ACTIVITY_DAILY) {
                            mPresenter = new ChatActivityPresenter();
                        } else {
                            mPresenter = new ChatTextPresenter();
                        }

                    }
                    break;


                default:
                    break;
            }
        }
        return mPresenter;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        EMMessage message = getItem(position);

        String userId = "";
        // Group chats pass the group owner's ID, or an empty string when the SDK returns no group.
        // Other chat types always pass an empty string.
        if (chatType == CommonUtils.CHATTYPE_GROUP) {
            if (EMClient.getInstance().groupManager().getGroup(toChatUsername) != null) {
                userId = EMClient.getInstance().groupManager().getGroup(toChatUsername).getOwner();
            }
        }
        // A new presenter and a new row are built on every call, and the recycled convertView is
        // not reused.
        ChatRowPresenter mPresenter = createChatRowPresenter(message, position);
        convertView = mPresenter.createChatRow(context, message, position, this, userId);
        convertView.setTag(mPresenter);

        mPresenter.setup(message, position, itemClickListener, itemStyle);
        // Every bound row is reported to the callback, including rows rebuilt while scrolling.
        mMessageCallback.messageShow(message);
        return convertView;
    }

    /**
     * Handler to delay refresh list and select item
     */
    Handler handler = new Handler() {
        private void refreshList() {
            // Order matters. Success reports use the unfiltered list, the teacher-only filter
            // applies to every user, and the visibility filter is skipped for teachers.
            List<EMMessage> data = conversation.getAllMessages();
            messageCallback(data);
            data = filterData(data);
            if (!IMHelper.getInstance().isTeacher())
                data = filterInvisible(data);
            // Replacing the array wholesale means getCount and getItem see the new snapshot only
            // after this assignment.
            messages = data.toArray(new EMMessage[data.size()]);

            // refresh the listView
            conversation.markAllMessagesAsRead();
            notifyDataSetChanged();
        }

        @Override
        public void handleMessage(android.os.Message message) {
            switch (message.what) {
                case HANDLER_MESSAGE_REFRESH_LIST:
                    refreshList();
                    break;
                case HANDLER_MESSAGE_SELECT_LAST:
                    if (messages != null && messages.length > 0) {
                        // Scrolls to the final row of the filtered snapshot and does nothing when
                        // the list is empty.
                        listView.setSelection(messages.length - 1);
                    }
                    break;
                case HANDLER_MESSAGE_SEEK_TO:
                    int position = message.arg1;
                    listView.setSelection(position);
                    break;
                default:
                    break;
            }
        }
    };

    public boolean isShowUserNick() {
        return showUserNick;
    }

    public boolean isShowAvatar() {
        return showAvatar;
    }

    public Drawable getMyBubbleBg() {
        return myBubbleBg;
    }

    public Drawable getOtherBubbleBg() {
        return otherBuddleBg;
    }

    /**
     * The list is created lazily, so getSelfSendList returns null until the first addSelfSend or
     * setSelfSendList call.
     */
    public void addSelfSend(Long localTime) {
        if (selfSendList == null)
            selfSendList = new ArrayList<>();
        selfSendList.add(localTime);
    }

    public void setItemStyle(MessageListItemStyle itemStyle) {
        this.itemStyle = itemStyle;
    }

    public void setItemClickListener(ChatMessageList.MessageListItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setCustomChatRowProvider(CustomChatRowProvider rowProvider) {
        customRowProvider = rowProvider;
    }

    public void setMessageCallback(ChatMessageList.MessageCallback mMessageCallback) {
        this.mMessageCallback = mMessageCallback;
    }

    public List<Long> getSelfSendList() {
        return selfSendList;
    }

    public void setSelfSendList(List<Long> selfSendList) {
        this.selfSendList = selfSendList;
    }
}
