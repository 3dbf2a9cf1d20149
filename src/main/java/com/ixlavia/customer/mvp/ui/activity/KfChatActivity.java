/*
 * Runs a customer-service chat screen over the IMChat SDK's shared message list. The list field
 * holds the SDK's own list object and the adapter is handed that same reference, so each send only
 * has to call notifyDataSetChanged. Typed text and chosen pictures both go through sendMessage,
 * which builds a FromToMessage, hands it to the SDK and redraws the list both at once and in each
 * callback. The two static starters put different extras on the intent: one set for a peer with a
 * card, the other for a schedule entrance.
 */
package com.ixlavia.customer.mvp.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.ixlavia.commonsdk.core.BaseActivity;
import com.ixlavia.customer.R;
import com.ixlavia.customer.mvp.ui.adapter.KfChatAdapter;
import com.jess.arms.di.component.AppComponent;
import com.moor.imkf.ChatListener;
import com.moor.imkf.IMChat;
import com.moor.imkf.model.entity.CardInfo;
import com.moor.imkf.model.entity.FromToMessage;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.List;

/**
 * The customer-service chat, opened for a peer (skill group) or for a schedule entrance. The
 * chat's messages, as the SDK keeps them, are listed by KfChatAdapter; the send button sends the
 * typed text, the picture button a picture chosen in the platform's picker.
 */
public class KfChatActivity extends BaseActivity {
    /**
     * The request code that ties the picker's result to onActivityResult.
     */
    private static final int REQUEST_PICTURE = 1;
    /**
     * Taken from the SDK singleton when the activity is constructed; the adapter receives this
     * same list reference.
     */
    private final List<FromToMessage> mMessages = IMChat.getInstance().getMessages();
    private KfChatAdapter mChatAdapter;

    /**
     * Starts the chat for a peer id, passing the card along under the key "card".
     */
    public static void startActivity(Context context, String type, String peerId, CardInfo cardInfo) {
        Intent intent = new Intent(context, KfChatActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("PeerId", peerId);
        intent.putExtra("card", cardInfo);
        context.startActivity(intent);
    }

    /**
     * Starts the chat from a schedule entrance; all six values travel as string extras under their
     * own keys.
     */
    public static void startActivity(Context context, String type, String scheduleId, String processId, String currentNodeId, String processType, String entranceId) {
        Intent intent = new Intent(context, KfChatActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("scheduleId", scheduleId);
        intent.putExtra("processId", processId);
        intent.putExtra("currentNodeId", currentNodeId);
        intent.putExtra("processType", processType);
        intent.putExtra("entranceId", entranceId);
        context.startActivity(intent);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        // The layout for this screen; initData finds its views by id.
        return R.layout.kf_activity_chat;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        CommonTitleBar titleBar = findViewById(R.id.titleBar);
        titleBar.getCenterTextView().setText("在线客服");
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Only the left button is handled, and it closes the screen.
                if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                    finish();
                }
            }
        });
        // The adapter is created here, which is why onPause checks it for null.
        mChatAdapter = new KfChatAdapter(this, mMessages);
        ((ListView) findViewById(R.id.chat_list)).setAdapter(mChatAdapter);
        final EditText input = findViewById(R.id.chat_input);
        findViewById(R.id.chat_send).setOnClickListener(v -> {
            // The text is trimmed, so input of only spaces is ignored and stays in the field.
            String text = input.getText().toString().trim();
            if (TextUtils.isEmpty(text)) return;
            // The field is cleared before sending, so a second tap cannot send the same text
            // again.
            input.setText("");
            // msgType "0" is text, which KfChatRowUtils maps to kind 1.
            sendMessage("0", text, null);
        });
        // Opens any app that returns an image, and the result comes back with REQUEST_PICTURE.
        findViewById(R.id.chat_picture).setOnClickListener(v ->
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_PICTURE));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data is null when the user backs out of the picker, so the Uri is read only when it is
        // present.
        Uri picture = data == null ? null : data.getData();
        if (requestCode == REQUEST_PICTURE && resultCode == Activity.RESULT_OK && picture != null) {
            // The content Uri string is passed as the file path; msgType "1" is an image, kind 2.
            sendMessage("1", null, picture.toString());
        }
    }

    private void sendMessage(String msgType, String text, String filePath) {
        FromToMessage message = new FromToMessage();
        message.userType = "0";
        message.msgType = msgType;
        message.message = text;
        message.filePath = filePath;
        // The local send time, in milliseconds.
        message.when = System.currentTimeMillis();
        // Success and failure are handled the same way: the list is redrawn, and each row reads
        // the message's sendState, where "false" adds the failure note.
        IMChat.getInstance().sendMessage(message, new ChatListener() {
            @Override
            public void onSuccess() {
                mChatAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed() {
                mChatAdapter.notifyDataSetChanged();
            }
        });
        // Redraws at once, as well as in each callback.
        mChatAdapter.notifyDataSetChanged();
    }

    /**
     * Each chat row reads this through a cast of its Context to attach the adapter's click
     * listener to its views.
     */
    public KfChatAdapter getChatAdapter() {
        return mChatAdapter;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Passes the pause on to the adapter, and is skipped when initData has not created it yet.
        if (mChatAdapter != null) mChatAdapter.onPause();
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }
}
