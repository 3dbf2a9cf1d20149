/*
 * Hosts one chat screen. The Dagger component injects the presenter, and on first creation
 * initData places ChatFraFragment into the container. It passes the intent's userId, its chatType
 * (one-to-one when absent) and its nickName. The activity shows no loading state or messages of
 * its own; the fragment does the chat work.
 */
package com.ixlavia.im.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixlavia.commonsdk.core.BaseActivity;
import com.ixlavia.im.R;
import com.ixlavia.im.di.component.DaggerChatComponent;
import com.ixlavia.im.di.module.ChatModule;
import com.ixlavia.im.mvp.contract.ChatContract;
import com.ixlavia.im.mvp.presenter.ChatPresenter;
import com.ixlavia.im.mvp.ui.fragment.ChatFraFragment;
import com.ixlavia.im.utils.CommonUtils;
import com.jess.arms.di.component.AppComponent;

/**
 * 聊天页面. Extras: userId (the peer's IM id, or the group id), chatType (1 one-to-one, the default;
 * 2 group) and nickName (the title). The chat itself is ChatFraFragment.
 */
@Route(path = "/im/ChatActivity")
public class ChatActivity extends BaseActivity<ChatPresenter> implements ChatContract.View {

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // The module receives this activity as ChatContract.View, and inject then fills in the
        // presenter.
        DaggerChatComponent
                .builder()
                .appComponent(appComponent)
                .chatModule(new ChatModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.im_activity_chat;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // This runs only on first creation. After a restore, the fragment manager brings back the
        // existing fragment with its arguments, and adding it again would stack a second chat in
        // the container.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container,
                    ChatFraFragment.newInstance(getIntent().getStringExtra("userId"),
                            getIntent().getIntExtra("chatType", CommonUtils.CHATTYPE_SINGLE),
                            getIntent().getStringExtra("nickName"))).commit();
        }
    }

    /**
     * Returns true so the framework's fragment lifecycle handling also covers the hosted
     * ChatFraFragment.
     */
    @Override
    public boolean useFragment() {
        return true;
    }

    /**
     * The loading and message callbacks are no-ops; only launchActivity and killMyself act.
     */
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
        finish();
    }
}
