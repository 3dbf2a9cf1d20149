/*
 * Shows the stored system messages in a list, keeps it current from incoming push messages, and
 * lets the user clear them all. initData registers this activity as a CIM message listener, builds
 * the list, loads the stored records, prepares the delete dialog and marks the system-action
 * messages as read. onDestroy removes the listener and onRestart registers it again. Confirming
 * the dialog deletes the records, broadcasts a recent-chat delete and finishes. Pressing back
 * instead broadcasts a refresh that carries the adapter's last message, and a handled request
 * returns here to update that single row.
 */
package com.ixlavia.couple.mvp.ui.activity;

import android.content.Intent;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlavia.commonsdk.core.BaseActivity;
import com.ixlavia.couple.R;
import com.ixlavia.couple.app.CoupleAppLifecycleImpl;
import com.ixlavia.couple.database.CoupleMessageRepository;
import com.ixlavia.couple.database.model.CoupleMessage;
import com.ixlavia.couple.database.model.CoupleSystemMessage;
import com.ixlavia.couple.mvp.model.bean.CoupleChatItem;
import com.ixlavia.couple.mvp.ui.adapter.CoupleSystemMessageListAdapter;
import com.ixlavia.couple.mvp.ui.listener.CoupleOnDialogButtonClickListener;
import com.ixlavia.couple.utils.CoupleAppTools;
import com.ixlavia.couple.utils.CoupleMessageUtils;
import com.ixlavia.couple.widget.CoupleCustomDialog;
import com.ixlavia.couple.widget.CoupleDashLineItemDivider;
import com.farsunset.cim.sdk.android.CIMEventListener;
import com.farsunset.cim.sdk.android.CIMListenerManager;
import com.farsunset.cim.sdk.android.model.Message;
import com.farsunset.cim.sdk.android.model.ReplyBody;
import com.farsunset.cim.sdk.android.model.SentBody;
import com.jess.arms.di.component.AppComponent;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.List;

/**
 * 描述：系统消息页面<br/>
 */
public class CoupleSystemMessageActivity extends BaseActivity implements CoupleOnDialogButtonClickListener, CIMEventListener {

    private CoupleSystemMessageListAdapter adapter;
    private CommonTitleBar titleBar;
    private RecyclerView messageListView;
    private CoupleCustomDialog customDialog;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.couple_activity_system_message;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Registered first so that any message arriving while the page is open reaches
        // onMessageReceived; onDestroy must remove it again.
        CIMListenerManager.registerMessageListener(this);
        titleBar = findViewById(R.id.titleBar);
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // 2: 左侧按钮, 4: 右侧按钮
                if (action == 2) {
                    finish();
                } else if (action == 4) {
                    // customDialog is only created further down in initData, but a title-bar click
                    // is handled after initData has returned, so by then it is set.
                    customDialog.show();
                }
            }
        });
        messageListView = findViewById(R.id.recyclerView);
        messageListView.setLayoutManager(new LinearLayoutManager(this));
        messageListView.setItemAnimator(new DefaultItemAnimator());
        messageListView.addItemDecoration(new CoupleDashLineItemDivider());
        adapter = new CoupleSystemMessageListAdapter();
        messageListView.setAdapter(adapter);

        // Runs after the adapter is attached, because it fills the adapter and scrolls the view.
        loadMessageRecord();

        customDialog = new CoupleCustomDialog(this);
        customDialog.setOnDialogButtonClickListener(this);
        customDialog.setIcon(R.drawable.couple_icon_dialog_delete);
        customDialog.setMessage(getString(R.string.couple_tip_delete_system_message));
        customDialog.setButtonsText(R.string.couple_common_cancel, R.string.couple_common_confirm);

        //将所有未读消息状态改为已读
        CoupleMessageRepository.batchReadMessage(CoupleSystemMessage.MESSAGE_ACTION_ARRAY);
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        CIMListenerManager.removeMessageListener(this);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        CIMListenerManager.registerMessageListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 6789 is the request code used in onHandleButtonClick. The result carries the handled
        // message's id under "id"; it is read back from the repository and handed to the adapter.
        if (resultCode == RESULT_OK && requestCode == 6789) {
            CoupleMessage nchat = CoupleMessageRepository.queryById(data.getLongExtra("id", 0L));
            adapter.onItemChanged(nchat);
        }
    }

    @Override
    public void onMessageReceived(Message message) {
        CoupleMessage nchatMessage = CoupleMessageUtils.transform(message);
        // Only messages whose sender is "system" and that are not flagged as no-need-show are
        // listed and marked read; all others are ignored here.
        if (nchatMessage.sender.equals("system") && !nchatMessage.isNoNeedShow()) {
            adapter.addMessage(nchatMessage);
            messageListView.smoothScrollToPosition(0);
            //更新为已读状态
            CoupleMessageRepository.updateStatus(nchatMessage.id, "1");
        }
    }

    @Override
    public void onLeftButtonClicked() {
        customDialog.dismiss();
    }

    @Override
    public void onRightButtonClicked() {
        //清空当前聊天记录表
        CoupleMessageRepository.deleteIncludedSystemMessageList(CoupleSystemMessage.MESSAGE_ACTION_ARRAY);
        //刷新列表并且更新聊天列表
        adapter.notifyDataSetChanged();
        customDialog.dismiss();

        // Tells the recent chat list to drop the system-message entry; the chat item carries no
        // message, only a CoupleSystemMessage("2").
        Intent intent = new Intent("com.farsunset.lvxin.ACTION_RECENT_DELETE_CHAT");
        intent.putExtra(CoupleChatItem.NAME, new CoupleChatItem(null, new CoupleSystemMessage("2")));
        CoupleAppTools.sendLocalBroadcast(CoupleAppLifecycleImpl.getInstance(), intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Sent only on the back key, after the default handling. Leaving through the title bar's
        // left button calls finish and sends no refresh.
        Intent intent = new Intent("com.farsunset.lvxin.ACTION_RECENT_REFRESH_CHAT");
        intent.putExtra(CoupleChatItem.NAME, new CoupleChatItem(adapter.getLastMessage(), new CoupleSystemMessage("2")));
        CoupleAppTools.sendLocalBroadcast(CoupleAppLifecycleImpl.getInstance(), intent);
    }

    private void loadMessageRecord() {

        // Uses the same action array as the read-marking and the deletion. A null or empty result
        // leaves the adapter untouched.
        List<CoupleMessage> messages = CoupleMessageRepository.queryIncludedSystemMessageList(CoupleSystemMessage.MESSAGE_ACTION_ARRAY);
        if (messages != null && !messages.isEmpty()) {
            adapter.addAllMessage(messages);
            messageListView.smoothScrollToPosition(0);
        }

    }

    /**
     * 跳转至处理请求页面
     */
    public void onHandleButtonClick(CoupleMessage message) {
        // The message travels as the "message" extra, and request code 6789 ties the result to
        // onActivityResult.
        Intent intent = new Intent(this, CoupleRequestHandleActivity.class);
        intent.putExtra("message", message);
        startActivityForResult(intent, 6789);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int getEventDispatchOrder() {
        return 0;
    }

    /**
     * The remaining CIMEventListener callbacks are empty; this page reacts only to received
     * messages.
     */
    @Override
    public void onConnectFinished(boolean success) {
    }

    @Override
    public void onConnectionClosed() {
    }

    @Override
    public void onConnectFailed() {
    }

    @Override
    public void onNetworkChanged(NetworkInfo networkInfo) {

    }

    @Override
    public void onSendFinished(SentBody sent) {

    }

    @Override
    public void onReplyReceived(ReplyBody response) {

    }
}
