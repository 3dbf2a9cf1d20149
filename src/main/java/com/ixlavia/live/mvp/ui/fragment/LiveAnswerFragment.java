/*
 * Hosts the question-and-answer view of a live session and hands it to the Player received through
 * setData, so the player drives that view. setData must be called with a Player before initData
 * runs, because initData uses the player without a null check. sendMessage forwards text typed
 * elsewhere to the same view. The root view is cached and reused when the view is recreated.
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
import com.ixlavia.live.widget.LiveImpQaView;
import com.gensee.player.Player;
import com.jess.arms.di.component.AppComponent;

public class LiveAnswerFragment extends BaseFragment implements LiveOnEditorEventListener {

    private View mView;

    @BindView(R2.id.qa_view)
    LiveImpQaView qaView;

    private Player player;

    /**
     * On later calls the first inflated view is detached from its old parent and returned, so the
     * bound qaView stays the one the player knows. A view can have only one parent, so adding it
     * to a new container without removeView would throw.
     */
    @Override
    public View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (mView != null) {
            ViewGroup parent = (ViewGroup) mView.getParent();
            if (parent != null) {
                parent.removeView(mView);
            }
            return mView;
        }
        mView = inflater.inflate(R.layout.live_fragment_qa, container, false);
        return mView;
    }

    @Override
    public boolean immersionBarEnabled() {
        return false;
    }

    /**
     * Left empty: this fragment has no presenter to inject.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        player.setGSQaView(qaView);
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void setData(Object data) {
        // Expects a Player; any other non-null type throws ClassCastException at this cast.
        player = (Player) data;
    }

    @Override
    public void sendMessage(String content) {
        // qaView is null before binding or after unbind, and then the message is dropped without
        // error.
        if (qaView != null) {
            qaView.sendMessage(content);
        }
    }
}
