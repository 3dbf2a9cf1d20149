/*
 * Builds and fills the view for one message in the chat list. The constructor inflates the
 * received or the sent layout, chosen by the message's direction, and finds the timestamp, avatar,
 * nickname and content views by id, so every layout passed to the protected constructor needs
 * those ids. setUpView then fills them, reading the adapter's previous item to decide on the
 * timestamp, and takes the bubble text from getContentText, the hook the subclasses override. The
 * two listener setters attach taps to the bubble and the avatar.
 */
package com.ixlavia.im.widget.chatrow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.util.DateUtils;
import com.ixlavia.im.R;
import com.ixlavia.im.utils.CommonUtils;
import com.ixlavia.im.widget.MessageListItemStyle;
import com.ixlavia.im.widget.emojicon.SmileUtils;

import java.util.Date;

/**
 * One chat row: the time (when it is more than a moment after the row before), the sender's avatar
 * and nickname, and a bubble (the content text) with the message. This base row shows a message's text; the message
 * kinds with their own bubble text override getContentText.
 */
public class ChatRow extends LinearLayout {
    /**
     * getContentText reads this field, while setUpView uses its message argument for the time,
     * nickname and direction.
     */
    protected final EMMessage message;
    protected final int position;
    protected final BaseAdapter adapter;
    /** The group owner's id in a group chat, else empty. */
    protected final String receiverName;

    protected TextView timeStampView;
    protected ImageView userAvatarView;
    protected TextView userNickView;
    protected TextView contentView;

    public ChatRow(Context context, EMMessage message, int position, BaseAdapter adapter, String receiverName) {
        this(context, message, position, adapter, receiverName, R.layout.im_row_received_message, R.layout.im_row_sent_message);
    }

    protected ChatRow(Context context, EMMessage message, int position, BaseAdapter adapter, String receiverName,
                      int receivedLayout, int sentLayout) {
        super(context);
        this.message = message;
        this.position = position;
        this.adapter = adapter;
        this.receiverName = receiverName;
        // Inflating with this row as parent adds the layout's views under the row.
        LayoutInflater.from(context).inflate(message.direct() == EMMessage.Direct.RECEIVE ? receivedLayout : sentLayout, this);
        timeStampView = findViewById(R.id.timestamp);
        userAvatarView = findViewById(R.id.imgHead);
        userNickView = findViewById(R.id.txtName);
        contentView = findViewById(R.id.txtContent);
    }

    public void setUpView(EMMessage message, MessageListItemStyle itemStyle) {
        // The first row has no previous message; other rows cast the adapter's item before them,
        // so the adapter must hold EMMessage items.
        EMMessage previous = position == 0 ? null : (EMMessage) adapter.getItem(position - 1);
        // The time is hidden when DateUtils finds it close enough to the row above, so the first
        // row always shows it.
        if (previous != null && DateUtils.isCloseEnough(message.getMsgTime(), previous.getMsgTime())) {
            timeStampView.setVisibility(View.GONE);
        } else {
            timeStampView.setText(DateUtils.getTimestampString(new Date(message.getMsgTime())));
            timeStampView.setVisibility(View.VISIBLE);
        }
        boolean received = message.direct() == EMMessage.Direct.RECEIVE;
        // Received rows show the nickName attribute, falling back to the sender id; sent rows get
        // empty text and a hidden nickname.
        userNickView.setText(received ? message.getStringAttribute("nickName", message.getFrom()) : "");
        // A null itemStyle shows both the nickname and the avatar.
        userNickView.setVisibility(received && (itemStyle == null || itemStyle.isShowUserNick()) ? View.VISIBLE : View.GONE);
        userAvatarView.setVisibility(itemStyle == null || itemStyle.isShowAvatar() ? View.VISIBLE : View.GONE);
        contentView.setText(getContentText(), TextView.BufferType.SPANNABLE);
    }

    protected CharSequence getContentText() {
        return SmileUtils.getSmiledText(getContext(), CommonUtils.getMessageDigest(message, getContext()));
    }

    public void setOnBubbleClickListener(OnClickListener listener) {
        contentView.setOnClickListener(listener);
    }

    public void setOnAvatarClickListener(OnClickListener listener) {
        userAvatarView.setOnClickListener(listener);
    }
}
