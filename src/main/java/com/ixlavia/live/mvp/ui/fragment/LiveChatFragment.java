/*
 * Hosts the chat view of a live session and links it to the Player passed in through setData, so
 * incoming chat is shown there. The player must be set before initData, which calls it without a
 * null check. sendMessage lets an outside editor post text through the same chat view. The root
 * view is inflated once and reattached on later view creation.
 */
package com.ixlavia.live.mvp.ui.fragment;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.ixlavia.commonsdk.core.BaseFragment;
import com.ixlavia.live.R;
import com.ixlavia.live.R2;
import com.ixlavia.live.utils.LiveOnEditorEventListener;
import com.ixlavia.live.widget.LiveChatView;
import com.gensee.player.Player;
import com.jess.arms.di.component.AppComponent;

public class LiveChatFragment extends BaseFragment implements LiveOnEditorEventListener {

    private View mView;

    @BindView(R2.id.liveChatView)
    LiveChatView liveChatView;

    private Player mPlayer;

    @Override
    public View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The cached view is removed from its previous parent before being returned, because a
        // view that still has a parent cannot be added to another container.
        if (mView != null) {
            ViewGroup parent = (ViewGroup) mView.getParent();
            if (parent != null) {
                parent.removeView(mView);
            }
            return mView;
        }
        mView = inflater.inflate(R.layout.live_fragment_chat, container, false);
        return mView;
    }

    @Override
    public boolean immersionBarEnabled() {
        return false;
    }

    /**
     * No injection: the fragment works without a presenter.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Binding order matters: liveChatView is filled by view binding before initData, so the
        // player receives the real view here.
        mPlayer.setGSChatView(liveChatView);
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void setData(Object data) {
        // Any non-Player value throws ClassCastException here.
        mPlayer = (Player) data;
    }

    @Override
    public void sendMessage(String content) {
        // Ignored while the view is unbound, for example after onDestroyView.
        if (liveChatView != null) liveChatView.sendMessage(content);
    }
}
