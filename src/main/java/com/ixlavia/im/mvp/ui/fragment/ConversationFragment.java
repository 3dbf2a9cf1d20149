/*
 * Shows the IM client's conversations that hold at least one message, newest last message first,
 * and opens ChatActivity for the one tapped. initData sets up the list, adapter, tap handler and
 * retry. onResume then rebuilds the list each time the fragment resumes through loadConversations,
 * which filters, sorts, hands the list to the adapter and switches the LoadingLayout between
 * content and empty. setupFragmentComponent injects through Dagger, and the contract's view
 * callbacks do nothing here.
 */
package com.ixlavia.im.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixlavia.commonsdk.core.BaseFragment;
import com.ixlavia.im.R;
import com.ixlavia.im.R2;
import com.ixlavia.im.di.component.DaggerConversationComponent;
import com.ixlavia.im.di.module.ConversationModule;
import com.ixlavia.im.mvp.contract.ConversationContract;
import com.ixlavia.im.mvp.presenter.ConversationPresenter;
import com.ixlavia.im.mvp.ui.activity.ChatActivity;
import com.ixlavia.im.mvp.ui.adapter.IMConversationAdapter;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 会话列表: the conversations on this device, the newest first; a tap opens the chat.
 */
@Route(path = "/im/Im_Conversation")
public class ConversationFragment extends BaseFragment<ConversationPresenter> implements ConversationContract.View {
    /**
     * Package-private, because ConversationFragment_ViewBinding in the same package assigns these
     * fields from the inflated layout and clears them on unbind.
     */
    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R2.id.loading)
    LoadingLayout mLoading;
    /**
     * Created in initData and null until then, which onResume checks before loading.
     */
    private IMConversationAdapter mAdapter;

    public static ConversationFragment newInstance() {
        return new ConversationFragment();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // The module receives this fragment as the contract's view, and inject then fills the
        // fragment's injected fields.
        DaggerConversationComponent
                .builder()
                .appComponent(appComponent)
                .conversationModule(new ConversationModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.im_fragment_conversation, container, false);
    }

    @Override
    protected void loadData() {

    }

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
    public void showMessage(String message) {

    }

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void killMyself() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Vertical and not reversed, so index 0 is at the top and the newest conversation from the
        // sort shows first.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mAdapter = new IMConversationAdapter(getContext(), ArmsUtils.obtainAppComponentFromContext(getContext()).imageLoader());
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            EMConversation conversation = mAdapter.getItem(position);
            Intent intent = new Intent(getActivity(), ChatActivity.class);
            // 2 for a group and 1 otherwise, the values of CommonUtils.CHATTYPE_GROUP and
            // CHATTYPE_SINGLE; userId is the conversation id, the peer's user name or the group
            // id.
            intent.putExtra("chatType", conversation.isGroup() ? 2 : 1);
            intent.putExtra("userId", conversation.conversationId());
            intent.putExtra("nickName", nameOf(conversation));
            startActivity(intent);
        });
        mLoading.setRetryListener(v -> loadConversations());
    }

    @Override
    public void onResume() {
        super.onResume();
        // The guard skips a resume that comes before initData has created the adapter.
        if (mAdapter != null) loadConversations();
    }

    //加载会话列表
    private void loadConversations() {
        List<EMConversation> conversations = new ArrayList<>();
        for (EMConversation conversation : EMClient.getInstance().chatManager().getAllConversations().values()) {
            // A conversation with no last message is left out, which also keeps the comparator
            // below from meeting a null message.
            if (conversation.getLastMessage() != null) {
                conversations.add(conversation);
            }
        }
        // Descending by time, since b is compared with a: last messages at 100 and 200 put the 200
        // conversation first.
        Collections.sort(conversations, (a, b) -> Long.compare(b.getLastMessage().getMsgTime(), a.getLastMessage().getMsgTime()));
        mAdapter.setNewData(conversations);
        if (conversations.size() > 0) {
            mLoading.showContent();
        } else {
            mLoading.showEmpty();
        }
    }

    /** The title of a one-to-one chat, as the row shows it; a group's id. */
    private String nameOf(EMConversation conversation) {
        EMMessage last = conversation.getLastMessage();
        // A group gives an empty name. In a one-to-one chat, a received last message carries the
        // sender's nickName, and a sent one carries the receiver's receiveNickName. An empty
        // result falls back to the conversation id.
        String name = conversation.isGroup() ? "" : last.direct() == EMMessage.Direct.RECEIVE
                ? last.getStringAttribute("nickName", "") : last.getStringAttribute("receiveNickName", "");
        return TextUtils.isEmpty(name) ? conversation.conversationId() : name;
    }
}
