/*
 * Runs a one-to-one chat screen with a friend whose id comes from the "SOURCE_ID" intent extra.
 * initData registers a CIM message listener and looks the friend up. If there is no record, it
 * deletes the stored messages, broadcasts a recent-chat delete and finishes. Otherwise it wires
 * the views and shows the latest 20 stored messages. Every outgoing item (text, voice, or a picked
 * video, image, file or map) goes through saveAndDisplayMessage, which shows it and stores it.
 * Incoming messages append, mark a sent message as read, or remove a recalled one. onDestroy
 * unregisters the listener, marks the friend's messages read and sends a recent-list refresh or
 * delete broadcast that also saves the draft.
 */
package com.ixlavia.couple.mvp.ui.activity;

import android.content.Intent;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.blankj.utilcode.util.GsonUtils;
import com.ixlavia.commonsdk.core.BaseActivity;
import com.ixlavia.couple.R;
import com.ixlavia.couple.app.CoupleAppLifecycleImpl;
import com.ixlavia.couple.app.CoupleGlobal;
import com.ixlavia.couple.database.CoupleFriendRepository;
import com.ixlavia.couple.database.CoupleMessageRepository;
import com.ixlavia.couple.database.model.CoupleFriend;
import com.ixlavia.couple.database.model.CoupleMessage;
import com.ixlavia.couple.mvp.model.bean.CoupleChatFile;
import com.ixlavia.couple.mvp.model.bean.CoupleChatItem;
import com.ixlavia.couple.mvp.model.bean.CoupleChatMap;
import com.ixlavia.couple.mvp.model.bean.CoupleChatVoice;
import com.ixlavia.couple.mvp.model.bean.CoupleMessageSource;
import com.ixlavia.couple.mvp.model.bean.CoupleSNSChatImage;
import com.ixlavia.couple.mvp.model.bean.CoupleSNSVideo;
import com.ixlavia.couple.mvp.model.bean.CoupleUser;
import com.ixlavia.couple.mvp.ui.adapter.CoupleChatRecordListViewAdapter;
import com.ixlavia.couple.mvp.ui.listener.CoupleOnAddMessageListener;
import com.ixlavia.couple.mvp.ui.listener.CoupleOnInputPanelEventListener;
import com.ixlavia.couple.mvp.ui.listener.CoupleOnMessageSendListener;
import com.ixlavia.couple.mvp.ui.listener.CoupleOnTouchDownListener;
import com.ixlavia.couple.utils.CoupleAppTools;
import com.ixlavia.couple.utils.CoupleGlobalVoicePlayer;
import com.ixlavia.couple.utils.CoupleMessageUtils;
import com.ixlavia.couple.widget.CoupleBaseToMessageView;
import com.ixlavia.couple.widget.CoupleChatRecordListView;
import com.ixlavia.couple.widget.CoupleChattingInputPanelView;
import com.ixlavia.couple.widget.CoupleCustomSwipeRefreshLayout;
import com.ixlavia.couple.widget.CoupleRecordingButton;
import com.farsunset.cim.sdk.android.CIMEventListener;
import com.farsunset.cim.sdk.android.CIMListenerManager;
import com.farsunset.cim.sdk.android.model.Message;
import com.farsunset.cim.sdk.android.model.ReplyBody;
import com.farsunset.cim.sdk.android.model.SentBody;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.List;
import java.util.Objects;

@Route(path = "/couple/CoupleFriendChatActivity")
public class CoupleFriendChatActivity extends BaseActivity implements
        CoupleOnInputPanelEventListener,
        CoupleOnTouchDownListener,
        SwipeRefreshLayout.OnRefreshListener,
        CoupleRecordingButton.OnRecordCompletedListener,
        CIMEventListener, CoupleOnMessageSendListener, CoupleOnAddMessageListener {
    private CoupleCustomSwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Current user; supplies the sender account and name for every outgoing message.
     */
    private CoupleUser mSelf;
    CoupleChatRecordListViewAdapter mAdapter;
    /**
     * Friend resolved from "SOURCE_ID"; stays null when initData finishes early, and onDestroy
     * checks for that.
     */
    CoupleMessageSource mMessageSource;
    CommonTitleBar titleBar;
    CoupleChattingInputPanelView inputPanelView;
    CoupleChatRecordListView mChatListView;
    TextView chattingName;
    ImageView ivOff;
    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.couple_activity_chatting;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Registered before the source check; onDestroy removes it before its own null check, so
        // the early-finish path also unregisters.
        CIMListenerManager.registerMessageListener(this);

        mMessageSource = getMessageSource();

        // No friend record matches the id: purge its stored messages, tell the recent list to drop
        // the chat, show a tip and close. The return skips all view setup, so the view fields stay
        // unset.
        if (mMessageSource == null) {

            CoupleMessageRepository.deleteBySenderOrReceiver(getIntent().getStringExtra("SOURCE_ID"));

            Intent intent = new Intent("com.farsunset.lvxin.ACTION_RECENT_DELETE_CHAT");
            // The chat item carries no message and a CoupleFriend built from the id alone, because
            // no full record exists.
            intent.putExtra(CoupleChatItem.NAME, new CoupleChatItem(null,new CoupleFriend(getIntent().getStringExtra("SOURCE_ID"))));
            CoupleAppTools.sendLocalBroadcast(CoupleAppLifecycleImpl.getInstance(), intent);

            disPlayGeneralMsg(getResources().getString(R.string.couple_tips_chat_object_notexist));
            finish();
            return;
        }
        mSelf = CoupleGlobal.getCurrentUser();
        titleBar = findViewById(R.id.titleBar);
        titleBar.getRightImageButton().setImageResource(R.mipmap.couple_icon_public_right);
        chattingName = titleBar.getCenterCustomView().findViewById(R.id.chattingName);
        chattingName.setText( mMessageSource.getName());
        ivOff = titleBar.getCenterCustomView().findViewById(R.id.ivOff);
        ivOff.setVisibility(View.GONE);
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Only title bar action 2 is handled, and it closes the screen.
                switch (action) {
                    case 2: {
                        finish();
                        break;
                    }
                }
            }
        });
        // Opens the user info screen, passing the id under "Accounts" and the source under
        // "MessageSource".
        titleBar.getRightImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("Accounts", getIntent().getStringExtra("SOURCE_ID"));
                bundle.putSerializable("MessageSource", mMessageSource);
                Intent intent = new Intent(CoupleFriendChatActivity.this, CoupleUserInfoActivity.class);
                intent.putExtras(bundle);
                ArmsUtils.startActivity(intent);
            }
        });
        initBottomInputPanelView();
        
        ((CoupleRecordingButton) findViewById(R.id.voiceButton)).setOnRecordCompletedListener(this);
        
        mChatListView = findViewById(R.id.chat_list);

        // The adapter must exist before loadLocalMessageListView, because loadLocalMessageRecord
        // uses its message count as the query offset.
        mChatListView.setAdapter(mAdapter = new CoupleChatRecordListViewAdapter(mMessageSource));

        initChatListViewListener();

        loadLocalMessageListView(mMessageSource.getId());

        // Bound last; onRefresh relies on mAdapter and mMessageSource, which are both set by this
        // point.
        mSwipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        mSwipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        CIMListenerManager.registerMessageListener(this);
    }

    @Override
    public void onMessageReceived(Message message) {
        CoupleMessage msg = CoupleMessageUtils.transform(message);

        // Appends only single-chat messages whose sender is this friend; it transforms the Message
        // again rather than reusing msg.
        if (msg.isSingleChatMessage() && Objects.equals(msg.sender, mMessageSource.getId())) {
            mAdapter.addMessage(CoupleMessageUtils.transform(message));
            mChatListView.smartScrollToBottom();
        }

        // For action "108" the content is the id of a sent message. The id is written into msg,
        // and msg is then used as the view tag. findViewWithTag compares tags with equals, so the
        // match depends on how CoupleMessage compares. If no matching view is on screen, nothing
        // changes. Long.parseLong throws when the content is not a number.
        if(Objects.equals(message.getAction(),"108")){
            msg.id = Long.parseLong(message.getContent());
            CoupleBaseToMessageView toMsgView = (CoupleBaseToMessageView) mChatListView.findViewWithTag(msg);
            if (toMsgView != null) {
                toMsgView.showReadMark();
            }
        }

        //消息已经撤回
        if ("101".equals(message.getAction())) {
            // For action "101" the content is the id of the message to remove from the list.
            mAdapter.removeMessage(Long.parseLong(message.getContent()));
        }

    }

    @Override
    public void onRefresh() {
        // The refresh indicator is stopped first; the load that follows reads the database
        // synchronously and fetches the next older page.
        mSwipeRefreshLayout.onRefreshCompleted();
        loadLocalMessageListView(mMessageSource.getId());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // requestCode 1 carries a serialized video, which is sent as format "8". Code 2 is a
        // picked item split by MIME type: a video becomes "8" through makeVideo, and an image
        // becomes "1" with its content URI string. Code 3 sends a file as "3" and code 4 sends a
        // map as "4". Each payload is sent as JSON.
        if (resultCode == RESULT_OK && requestCode == 1) {
            saveAndDisplayMessage(GsonUtils.toJson(data.getSerializableExtra(CoupleSNSVideo.class.getName())), "8");
        }

        if (resultCode == RESULT_OK && requestCode == 2 && CoupleAppTools.isVideoMimeType(data.getType())) {
            CoupleSNSVideo video = CoupleAppTools.makeVideo(data.getData());
            // makeVideo can return null, and then nothing is sent.
            if (video != null) {
                saveAndDisplayMessage(GsonUtils.toJson(video), "8");
            }
        }

        if (resultCode == RESULT_OK && requestCode == 2 && CoupleAppTools.isImageMimeType(data.getType())) {
            CoupleSNSChatImage descriptor = new CoupleSNSChatImage();
            descriptor.image = data.getData().toString();
            saveAndDisplayMessage(GsonUtils.toJson(descriptor), "1");
        }

        if (resultCode == RESULT_OK && requestCode == 3) {
            saveAndDisplayMessage(GsonUtils.toJson(data.getSerializableExtra(CoupleChatFile.class.getName())), "3");
        }

        if (resultCode == RESULT_OK && requestCode == 4) {
            saveAndDisplayMessage(GsonUtils.toJson(data.getSerializableExtra(CoupleChatMap.class.getName())), "4");
        }
    }

    @Override
    public void onSendButtonClicked(String message) {
        // Typed text is sent as format "0". The input is cleared only after the message has been
        // shown and stored.
        saveAndDisplayMessage(message, "0");
        inputPanelView.clearText();
    }

    @Override
    public void onKeyboardStateChanged(boolean showing) {
        if (showing) {
            mChatListView.scrollToBottom();
        }
    }

    @Override
    public int getEventDispatchOrder() {
        return 0;
    }

    @Override
    public void onConnectFinished(boolean isConnectSuccess) {

    }

    @Override
    public void onConnectionClosed() {

    }

    @Override
    public void onConnectFailed() {

    }

    @Override
    public void onNetworkChanged(NetworkInfo info) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removal comes before the null check, so a screen that closed early still unregisters.
        CIMListenerManager.removeMessageListener(this);
        // the chat was closed right away because its source no longer exists
        if (mMessageSource == null) {
            return;
        }
        // Marks every message from this friend as read and stops the shared voice player before
        // telling the recent list to update.
        CoupleMessageRepository.batchReadFriendMessage(mMessageSource.getId());
        CoupleGlobalVoicePlayer.getPlayer().stop();
        sendRecentRefreshBroadcast();
    }

    @Override
    public void onTouchDown() {
        inputPanelView.hidePanelAndKeyboard();
    }


    @Override
    public void onRecordCompleted(CoupleChatVoice descriptor) {

        // The voice descriptor is serialized to JSON and sent as format "2".
        saveAndDisplayMessage(GsonUtils.toJson(descriptor), "2");
    }

    @Override
    public void onSendFinished(SentBody body) {

    }

    @Override
    public void onAddMessage(CoupleMessage message, CoupleMessageSource source) {
        // Messages added through the list view are shown only when they belong to this chat's
        // source.
        if (source.equals(mMessageSource)) {
            mAdapter.addMessage(message);
            mChatListView.scrollToBottom();
        }
    }

    @Override
    public void onReplyReceived(ReplyBody body) {

    }

    private void initBottomInputPanelView() {
        inputPanelView = findViewById(R.id.couple_input_panel);
        inputPanelView.setOnInputPanelEventListener(this);
        // Restores the draft that sendRecentRefreshBroadcast saved for this source; the tag ties
        // the panel to the source.
        inputPanelView.setInputText(CoupleGlobal.getLastChatDraft(mMessageSource));
        inputPanelView.setTag(R.id.couple_target,mMessageSource);

    }

    @Override
    public void onMessageInsertAt() {

    }

    @Override
    public void onMessageTextDelete(String text) {

    }

    void initChatListViewListener() {
        mChatListView.setOnTouchDownListener(this);
        mChatListView.setOnMessageSendListener(this);
        mChatListView.setOnAddMessageListener(this);
    }

    private void loadLocalMessageListView(String source) {
        List<CoupleMessage> list = loadLocalMessageRecord(source);

        // An empty or null page changes nothing.
        if (list != null && !list.isEmpty()) {
            // The count is taken before adding so the list can stay near the rows already read.
            // For example, with 20 items before and 40 after, it scrolls to 40 - 20 - 1 = 19. On
            // the first load the count is 0, so no scroll happens.
            int size = mAdapter.getItemCount();
            mAdapter.addAllMessage(list);
            if(size != 0){
                mChatListView.scrollToPosition(mAdapter.getItemCount() - size - 1);
            }
        }
    }

    /**
     * 载入本地聊天记录
     */
    List<CoupleMessage> loadLocalMessageRecord(String source) {
        // The offset is the number of messages already loaded, with a page size of 20, so each
        // call fetches the next older section.
        return CoupleMessageRepository.queryUserMessageSection(source, mAdapter.getMessageCount(), 20L);
    }

    CoupleMessageSource getMessageSource() {
        // Queries the repository on every call, which lets sendRecentRefreshBroadcast detect a
        // friend removed while the screen was open.
        return CoupleFriendRepository.queryFriend(getIntent().getStringExtra("SOURCE_ID"));
    }

    private void saveAndDisplayMessage(String content, String format) {
        // Short form with no title and no group name.
        saveAndDisplayMessage(content, null, format, null);
    }

    String getMessageAction() {
        // Action "0" marks both outgoing messages and the draft placeholder in
        // sendRecentRefreshBroadcast.
        return "0";
    }

    /**
     * The message is built with state "-1", with id and timestamp taken from the clock. It is
     * added to the adapter and stored, and the list then scrolls to the bottom. Formats "1", "3",
     * "4" and "8" also reset the input panel; text "0" and voice "2" leave it as is.
     */
    void saveAndDisplayMessage(String content, String title, String format, String groupName) {
        CoupleMessage message = new CoupleMessage();
        message.id = System.currentTimeMillis();
        message.content = content;
        message.sender = mSelf.account;
        message.receiver = mMessageSource.getId();
        message.format = format;
        message.title = title;
        message.action = getMessageAction();
        message.timestamp = System.currentTimeMillis();
        message.state = "-1";
        message.sendName = mSelf.name;
        message.groupName = groupName;
        mAdapter.addMessage(message);
        saveMessage(message);
        mChatListView.scrollToBottom();
        if ("1".equals(format) || "3".equals(format) || "4".equals(format) || "8".equals(format)) {
            inputPanelView.reset();
        }
    }

    @Override
    public void onMessageSendSuccess(CoupleMessage message) {

    }

    @Override
    public void onMessageSendFailure(CoupleMessage message, String reason) {

    }

    private void saveMessage(CoupleMessage message) {
        CoupleMessageRepository.add(message);
    }

    /**
     * Three outcomes. If the friend no longer exists, the chat is deleted without saving a draft.
     * If there are no list items and no draft, it is deleted too. Otherwise the trimmed draft is
     * saved and a refresh broadcast is sent with the last message.
     */
    void sendRecentRefreshBroadcast() {

        if (getMessageSource() == null) {
            Intent intent = new Intent("com.farsunset.lvxin.ACTION_RECENT_DELETE_CHAT");
            intent.putExtra(CoupleChatItem.NAME, new CoupleChatItem(mMessageSource));
            intent.setAction("com.farsunset.lvxin.ACTION_RECENT_DELETE_CHAT");
            CoupleAppTools.sendLocalBroadcast(CoupleAppLifecycleImpl.getInstance(), intent);
            return;
        }

        String draft = inputPanelView.getInputTextTrim();

        CoupleGlobal.saveChatDraft(mMessageSource, draft);

        if (mAdapter.getItemCount() == 0 && TextUtils.isEmpty(draft)) {
            Intent intent = new Intent("com.farsunset.lvxin.ACTION_RECENT_DELETE_CHAT");
            intent.putExtra(CoupleChatItem.NAME, new CoupleChatItem(mMessageSource));
            intent.setAction("com.farsunset.lvxin.ACTION_RECENT_DELETE_CHAT");
            CoupleAppTools.sendLocalBroadcast(CoupleAppLifecycleImpl.getInstance(), intent);
            return;
        }

        Intent intent = new Intent("com.farsunset.lvxin.ACTION_RECENT_REFRESH_CHAT");
        intent.putExtra(CoupleChatItem.NAME, new CoupleChatItem(mAdapter.getLastMessage(), mMessageSource));

        // With a draft present, the item is replaced by a placeholder message that has only
        // action, id and timestamp set, timed at the moment of closing.
        if (!TextUtils.isEmpty(draft)) {
            CoupleMessage item = new CoupleMessage();
            item.action = getMessageAction();
            item.id = System.currentTimeMillis();
            item.timestamp = System.currentTimeMillis();
            intent.putExtra(CoupleChatItem.NAME, new CoupleChatItem(item, mMessageSource));
        }

        CoupleAppTools.sendLocalBroadcast(CoupleAppLifecycleImpl.getInstance(), intent);
    }

}
