/*
 * Renders the conversation list from Hyphenate EMConversation objects. A row's title and avatar
 * depend on the conversation type. Groups and chat rooms take their name from the SDK's group or
 * chat-room manager and show a fixed group icon. One-to-one chats resolve a name from the last
 * message, then the local contact list, then the conversation id, and load an avatar keyed by that
 * id. Every row then shows an unread badge and, when a last message exists, its digest and time.
 */
package com.ixlavia.im.mvp.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixlavia.im.R;
import com.ixlavia.im.app.IMData;
import com.ixlavia.im.utils.CommonUtils;
import com.ixlavia.im.widget.emojicon.SmileUtils;
import com.hyphenate.chat.EMChatRoom;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.util.DateUtils;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;

import java.util.Date;

public class IMConversationAdapter extends BaseQuickAdapter<EMConversation, BaseViewHolder> {

    private Context mContext;
    private ImageLoader mImageLoader;

    public IMConversationAdapter(Context context, ImageLoader imageLoader) {
        super(R.layout.im_item_conversation, null);
        this.mContext = context;
        this.mImageLoader = imageLoader;
    }

    @Override
    protected void convert(BaseViewHolder holder, EMConversation item) {
        // For one-to-one chats this id is used as the peer's user name: it is the last fallback
        // title and the key in the avatar URL.
        String userName = item.conversationId();
        //设置标题
        if (item.getType() == EMConversation.EMConversationType.GroupChat) {
            String groupId = item.conversationId();
            EMGroup group = EMClient.getInstance().groupManager().getGroup(groupId);
            // When the group manager returns null for this id, the raw group id is shown as the
            // title.
            holder.setText(R.id.txtName, group != null ? group.getGroupName() : groupId);
            holder.setImageResource(R.id.imgHead, R.mipmap.im_default_group);
        } else if(item.getType() == EMConversation.EMConversationType.ChatRoom){
            String roomId = item.conversationId();
            EMChatRoom room = EMClient.getInstance().chatroomManager().getChatRoom(roomId);
            // The room id is shown when the room is not found or its name is empty.
            String name = room != null && !TextUtils.isEmpty(room.getName()) ? room.getName() : roomId;
            holder.setText(R.id.txtName, name);
            holder.setImageResource(R.id.imgHead, R.mipmap.im_default_group);
        } else {
            EMMessage lastMessage = item.getLastMessage();
            String name = "";
            if (lastMessage != null){
                // The message direction picks the attribute. A received message carries the
                // sender's name in "nickName", and a sent one carries the peer's name in
                // "receiveNickName". A missing attribute yields "".
                if (item.getLastMessage().direct() == EMMessage.Direct.RECEIVE){
                    name = item.getLastMessage().getStringAttribute("nickName", "");
                }else {
                    name = item.getLastMessage().getStringAttribute("receiveNickName", "");
                }
            }

            // The contact list is consulted only when the message gave no name. For example, a
            // sent message without receiveNickName, for a user not in the contacts, ends with the
            // conversation id as the title.
            if (TextUtils.isEmpty(name)){
                if (new IMData(mContext).getContactList().get(userName) != null){
                    name = new IMData(mContext).getContactList().get(userName).getNickname();
                }
            }

            holder.setText(R.id.txtName, TextUtils.isEmpty(name) ? userName : name);

            // The avatar URL appends the id after updateUsername uppercases its first letter, so
            // "tom" is requested as "Tom".
            ImageConfigImpl config = ImageConfigImpl.builder()
                    .url("http://study.app.example/student/headPortrait/userPic?id=" + updateUsername(userName))
                    .imageView(holder.getView(R.id.imgHead))
                    .isCircle(true)
                    .errorPic(R.mipmap.im_default_head)
                    .fallback(R.mipmap.im_default_head)
                    .build();
            mImageLoader.loadImage(mContext, config);
        }

        //设置未读消息提示
        if (item.getUnreadMsgCount() > 0) {
            // The badge shows the exact count. It is hidden when the count is zero so a recycled
            // row does not show a stale number.
            holder.setText(R.id.txtUnreadNumber, String.valueOf(item.getUnreadMsgCount()));
            holder.setVisible(R.id.txtUnreadNumber, true);
        } else {
            holder.setVisible(R.id.txtUnreadNumber, false);
        }

        EMMessage lastMessage = item.getLastMessage();
        // With no last message, the content and time views are not touched and keep whatever they
        // held before.
        if (lastMessage != null) {
            //设置消息内容
            TextView txtContent = holder.getView(R.id.txtContent);
            // The preview text is CommonUtils' digest of the last message, passed through
            // SmileUtils and set as a spannable buffer.
            txtContent.setText(SmileUtils.getSmiledText(mContext, CommonUtils.getMessageDigest(lastMessage, mContext)), TextView.BufferType.SPANNABLE);
            //设置消息时间
            holder.setText(R.id.txtTime, DateUtils.getTimestampString(new Date(lastMessage.getMsgTime())));
        }
    }

    /**
     * Uppercases only the first character and leaves the rest unchanged. Null or empty input is
     * returned as is, and a single letter "a" becomes "A" because substring(1, 1) is empty.
     */
    private String updateUsername(String userName){
        String username = userName;
        if (!TextUtils.isEmpty(username)) {
            username = username.substring(0, 1).toUpperCase() + username.substring(1, username.length());
        }
        return username;
    }
}
