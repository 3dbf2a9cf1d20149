/*
 * Runs one conversation on top of the IM SDK. newInstance stores the peer or group id, the chat
 * type and the title in the arguments. initData reads them back, wires the title bar, message
 * list, text box and picker buttons, and for groups asks the presenter for the newest notice and
 * the mute state, which come back through addNotice and selMute. Every outgoing message, typed or
 * picked, passes through sendMessage, which stamps sender attributes before the SDK sends it.
 * Picked content is first copied to a cache file by toFile. The message list's callbacks report
 * successful sends and shown notices to the presenter.
 */
package com.ixlavia.im.mvp.ui.fragment;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.ixlavia.commonsdk.core.BaseFragment;
import com.ixlavia.im.R;
import com.ixlavia.im.app.IMConstants;
import com.ixlavia.im.app.IMData;
import com.ixlavia.im.app.IMHelper;
import com.ixlavia.im.di.component.DaggerChatFraComponent;
import com.ixlavia.im.di.module.ChatFraModule;
import com.ixlavia.im.mvp.contract.ChatFraContract;
import com.ixlavia.im.mvp.model.bean.IMNoticeBean;
import com.ixlavia.im.mvp.model.bean.MuteBean;
import com.ixlavia.im.mvp.model.body.SaveMessageBody;
import com.ixlavia.im.mvp.presenter.ChatFraPresenter;
import com.ixlavia.im.mvp.ui.activity.IMCommonWebActivity;
import com.ixlavia.im.mvp.ui.activity.IMGroupDataActivity;
import com.ixlavia.im.mvp.ui.activity.IMPersonalInfoActivity;
import com.ixlavia.im.utils.CommonUtils;
import com.ixlavia.im.widget.ChatMessageList;
import com.jess.arms.di.component.AppComponent;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

/**
 * 聊天: the message list of one conversation, the text input and the file and picture buttons. In a
 * group the newest notice shows above the list, a muted group closes the input for students, and the
 * title's right button opens the group info; a tap on an avatar opens that person's info.
 */
public class ChatFraFragment extends BaseFragment<ChatFraPresenter> implements ChatFraContract.View {
    /**
     * These request codes tell the two picker results apart in onActivityResult: the picture code
     * sends an image message and the file code sends a file message.
     */
    private static final int REQUEST_CODE_SELECT_FILE = 12;
    private static final int REQUEST_CODE_SELECT_PICTURE = 13;

    /**
     * Read from the arguments in initData; toChatUsername is the recipient of every message
     * created here.
     */
    private String toChatUsername;
    private int chatType;
    private String nickName;

    private ChatMessageList messageList;
    private EditText editText;
    private Button btnSend;
    private TextView txtNotice;

    /**
     * The values go into the arguments rather than fields, so they survive when the system
     * recreates the fragment through its no-argument constructor.
     */
    public static ChatFraFragment newInstance(String userId, int chatType, String nickName) {
        ChatFraFragment fragment = new ChatFraFragment();
        Bundle args = new Bundle();
        args.putString("userId", userId);
        args.putInt("chatType", chatType);
        args.putString("nickName", nickName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerChatFraComponent
                .builder()
                .appComponent(appComponent)
                .chatFraModule(new ChatFraModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.im_fragment_chat, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // getArguments() is assumed non-null, which holds when the fragment is made through
        // newInstance. A missing chatType falls back to one-to-one.
        toChatUsername = getArguments().getString("userId");
        chatType = getArguments().getInt("chatType", CommonUtils.CHATTYPE_SINGLE);
        nickName = getArguments().getString("nickName");

        // The widgets are found through getView(), so this must run after initView's layout has
        // been attached.
        View root = getView();
        CommonTitleBar titleBar = root.findViewById(R.id.titleBar);
        messageList = root.findViewById(R.id.message_list);
        editText = root.findViewById(R.id.et_sendmessage);
        btnSend = root.findViewById(R.id.btn_send);
        txtNotice = root.findViewById(R.id.txtNotice);

        // The title falls back to the raw id when no nick name was passed; for example, an empty
        // nickName shows the group or user id.
        titleBar.getCenterTextView().setText(TextUtils.isEmpty(nickName) ? toChatUsername : nickName);
        if (chatType != CommonUtils.CHATTYPE_GROUP) {
            titleBar.getRightImageButton().setVisibility(View.GONE);
        }
        // Left closes the hosting activity. Right, visible only in groups, opens the group info
        // with the title and the group id.
        titleBar.setListener((v, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                getActivity().finish();
            } else if (action == CommonTitleBar.ACTION_RIGHT_BUTTON) {
                IMGroupDataActivity.startActivity(getContext(), nickName, toChatUsername);
            }
        });

        messageList.init(toChatUsername, chatType, null);
        messageList.setItemClickListener(new ChatMessageList.MessageListItemClickListener() {
            @Override
            public boolean onBubbleClick(EMMessage message) {
                return false;
            }

            @Override
            public void onUserAvatarClick(String username, String userNickName) {
                // Empty names and the current user's own avatar, compared ignoring case, do
                // nothing. In a group, the tapped member's nick name and the group id are passed;
                // a one-to-one chat passes the title and an empty group id.
                if (!TextUtils.isEmpty(username) && !username.equalsIgnoreCase(IMHelper.getInstance().getCurrentUsernName())) {
                    IMPersonalInfoActivity.startActivity(getContext(), chatType == CommonUtils.CHATTYPE_GROUP ? userNickName : nickName,
                            username, chatType == CommonUtils.CHATTYPE_GROUP ? toChatUsername : "", chatType);
                }
            }
        });
        messageList.setMessageCallback(new ChatMessageList.MessageCallback() {
            @Override
            public void messageSendSuccess(EMMessage message) {
                // the host keeps the chat history for the record screens
                SaveMessageBody body = new SaveMessageBody();
                // Both ids go through updateUsername, the same conversion sendMessage applies to
                // the userId attribute.
                body.setSendUser(IMHelper.getInstance().updateUsername(IMHelper.getInstance().getCurrentUsernName()));
                body.setReceived(IMHelper.getInstance().updateUsername(toChatUsername));
                // The chat type travels as its number in text, so a group's 2 becomes "2". The
                // content is the digest CommonUtils builds from the message, not the message
                // itself.
                body.setChatType(String.valueOf(chatType));
                body.setContent(CommonUtils.getMessageDigest(message, getContext()));
                mPresenter.saveMessage(body);
            }

            @Override
            public void messageShow(EMMessage message) {
                // a notice shown here counts as read on the host
                if (message.direct() == EMMessage.Direct.RECEIVE && message.getIntAttribute("type", -1) == IMConstants.MESSAGE_NOTICE) {
                    // Only received messages whose int attribute type equals MESSAGE_NOTICE are
                    // recorded. Each is recorded with its id attribute (empty when absent), the
                    // current user and the status.
                    mPresenter.recordMessage(IMHelper.getInstance().getCurrentUsernName(),
                            message.getStringAttribute("id", ""), IMHelper.getInstance().getStatus());
                }
            }
        });

        // Whitespace-only input is ignored, but accepted text is sent untrimmed, so " hi " goes
        // out with its spaces. The box is cleared only after a send.
        btnSend.setOnClickListener(v -> {
            String content = editText.getText().toString();
            if (!TextUtils.isEmpty(content.trim())) {
                sendMessage(EMMessage.createTxtSendMessage(content, toChatUsername));
                editText.setText("");
            }
        });
        // Both buttons open the same picker: any type for files, images only for pictures. The
        // result arrives in onActivityResult.
        root.findViewById(R.id.btn_file).setOnClickListener(v -> select("*/*", REQUEST_CODE_SELECT_FILE));
        root.findViewById(R.id.btn_picture).setOnClickListener(v -> select("image/*", REQUEST_CODE_SELECT_PICTURE));

        // This runs for groups only, so in one-to-one chats the notice banner and the input
        // controls stay as they are.
        if (chatType == CommonUtils.CHATTYPE_GROUP) {
            mPresenter.getNewNotice(toChatUsername, IMHelper.getInstance().getCurrentUsernName(), IMHelper.getInstance().getStatus());
            mPresenter.selMute("1", "", toChatUsername);
        }
    }

    /**
     * CATEGORY_OPENABLE limits the picker to content that can be opened as a stream, which toFile
     * needs in order to copy it.
     */
    private void select(String type, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType(type);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(intent, requestCode);
    }

    private void sendMessage(EMMessage message) {
        // Messages are created here without a group type, so group chats must set GroupChat before
        // sending.
        if (chatType == CommonUtils.CHATTYPE_GROUP) {
            message.setChatType(EMMessage.ChatType.GroupChat);
        }
        // what the peer's conversation list and the group's "teachers only" filter read
        message.setAttribute("userId", IMHelper.getInstance().updateUsername(IMHelper.getInstance().getCurrentUsernName()));
        // String.valueOf turns a missing nick name into the text "null". The receiver's name falls
        // back to the id, as the title does.
        message.setAttribute("nickName", String.valueOf(new IMData(getContext()).getCurrentNickName()));
        message.setAttribute("receiveNickName", TextUtils.isEmpty(nickName) ? toChatUsername : nickName);
        // The list is told about the send by its local time before the SDK call, and is refreshed
        // with the last item selected afterward.
        messageList.addSelfSend(message.localTime());
        EMClient.getInstance().chatManager().sendMessage(message);
        messageList.refreshSelectLast();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the two picker codes with RESULT_OK and a result intent are handled; a cancelled
        // pick does nothing.
        if ((requestCode == REQUEST_CODE_SELECT_FILE || requestCode == REQUEST_CODE_SELECT_PICTURE)
                && resultCode == Activity.RESULT_OK && data != null) {
            File file = toFile(data.getData());
            if (file == null) {
                disPlayFailMsg("无法发送此文件");
            } else if (requestCode == REQUEST_CODE_SELECT_PICTURE) {
                sendMessage(EMMessage.createImageSendMessage(file.getPath(), false, toChatUsername));
            } else {
                sendMessage(EMMessage.createFileSendMessage(file.getPath(), toChatUsername));
            }
        }
    }

    /**
     * The picked file: a file:// URI as it is; a content:// one (what the openable pickers answer)
     * copied under its shown name into a cache folder of its own; null when it cannot be read.
     */
    private File toFile(Uri uri) {
        if (uri == null) return null;
        if ("file".equals(uri.getScheme())) return new File(uri.getPath());
        ContentResolver resolver = getContext().getContentResolver();
        // The last path segment is the name used when the provider gives no display name.
        String name = uri.getLastPathSegment();
        try (Cursor cursor = resolver.query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && !TextUtils.isEmpty(cursor.getString(0))) name = cursor.getString(0);
        }
        // Each pick gets its own random folder, so two picks with the same name never overwrite
        // each other and each keeps its shown name. getName() drops any folder parts, so
        // "a/b/photo.jpg" becomes "photo.jpg", and a null name becomes "null".
        File file = new File(new File(getContext().getCacheDir(), "im_send/" + UUID.randomUUID()), new File(String.valueOf(name)).getName());
        file.getParentFile().mkdirs();
        try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            // Copies in 8192-byte chunks until read reports the end of the stream. An IOException
            // on either side yields null.
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            return file;
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // messageList is set only in initData, hence the null check before refreshing on each
        // resume.
        if (messageList != null) messageList.refresh();
    }

    @Override
    public void addNotice(IMNoticeBean noticeBean) {
        // Without a notice, or with an empty title, the banner stays hidden.
        if (noticeBean == null || TextUtils.isEmpty(noticeBean.getTITLE())) {
            return;
        }
        txtNotice.setText(noticeBean.getTITLE());
        txtNotice.setVisibility(View.VISIBLE);
        // A tap opens the notice detail page in the web screen, with the notice id, the current
        // user and the status as query parameters.
        txtNotice.setOnClickListener(v -> IMCommonWebActivity.startActivity(getContext(),
                "http://study.example/message/notice/detail?messageId=" + noticeBean.getID() + "&userId="
                        + IMHelper.getInstance().getCurrentUsernName() + "&status=" + IMHelper.getInstance().getStatus()));
    }

    /**
     * A muted group closes the input for everyone but teachers.
     */
    @Override
    public void selMute(MuteBean muteBean) {
        // Disables the text box and the send, file and picture buttons. An unmuted or null reply
        // leaves them alone, and nothing here enables them again.
        if (muteBean != null && muteBean.isIsMute() && !IMHelper.getInstance().isTeacher()) {
            editText.setEnabled(false);
            editText.setHint("全员禁言中");
            btnSend.setEnabled(false);
            getView().findViewById(R.id.btn_file).setEnabled(false);
            getView().findViewById(R.id.btn_picture).setEnabled(false);
        }
    }

    /**
     * The remaining view callbacks are no-ops, except launchActivity, which starts the intent.
     */
    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        startActivity(intent);
    }

    @Override
    public void killMyself() {

    }
}
