/*
 * Plays the session video in a GSVideoView wired to a Player given through setPlayer. A title bar
 * starts hidden, and each finger-down on the video toggles its visibility. The player's video
 * setting is switched with videoSet: true in onStop and false in onResume. setData ignores its
 * argument, so the player arrives only through setPlayer, and the bar's title comes from a "title"
 * argument.
 */
package com.ixlavia.live.mvp.ui.fragment;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.ixlavia.commonsdk.core.BaseFragment;
import com.ixlavia.live.R;
import com.ixlavia.live.R2;
import com.gensee.player.Player;
import com.gensee.view.GSVideoView;
import com.jess.arms.di.component.AppComponent;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class LiveFragment extends BaseFragment {

    private View mView;

    @BindView(R2.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R2.id.video_view)
    GSVideoView videoView;

    private Player player;
    /**
     * Flipped on every ACTION_DOWN by hideTitle, which sets the bar GONE when this is true and
     * VISIBLE when it is false.
     */
    private boolean isVisibility = true; // 标题栏是否可见

    public Player getPlayer() {
        return player;
    }

    /**
     * Must be called before initData for the video view to be attached. Later calls only change
     * which player onStop and onResume act on.
     */
    public void setPlayer(Player player) {
        this.player = player;
    }

    @Override
    public View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (mView != null) {
            ViewGroup parent = (ViewGroup) mView.getParent();
            if (parent != null) {
                parent.removeView(mView);
            }
            return mView;
        }
        mView = inflater.inflate(R.layout.live_fragment_live, container, false);
        return mView;
    }

    @Override
    public boolean immersionBarEnabled() {
        return false;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initView();
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void onStop() {
        // Null-checked because setPlayer may never have been called.
        if (player != null)
            player.videoSet(true);
        super.onStop();
    }

    @Override
    public void onResume() {
        // Runs before super.onResume, mirroring onStop.
        if (player != null)
            player.videoSet(false);
        super.onResume();
    }

    /**
     * 初始化view
     */
    private void initView() {
        titleBar.setVisibility(View.GONE); // 默认隐藏标题栏
        // The title text is set only when the argument exists; the bar stays hidden either way
        // until the first toggle.
        if (getArguments() != null && getArguments().containsKey("title"))
            titleBar.getCenterTextView().setText(getArguments().getString("title"));

        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Only action 2 is handled, and it finishes the hosting activity; other title bar
                // actions are ignored.
                if (action == 2) { // 关闭
                    getActivity().finish();
                }
            }
        });

        videoView.setRenderMode(GSVideoView.RenderMode.RM_FILL_XY);

        // Returning true for every event consumes the whole gesture, so the video view's own touch
        // handling never runs. Because only ACTION_DOWN toggles the bar, one tap toggles it once
        // however the finger moves.
        videoView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: // 当手指按下的时候
                        hideTitle();
                        break;
                }
                return true;
            }
        });

        // Without a player set beforehand, the video view stays unlinked.
        if (player != null) {
            player.setGSVideoView(videoView);
        }

    }

    /**
     * 切换标题栏的显示与隐藏
     */
    private void hideTitle() {
        if (isVisibility) {
            isVisibility = false;
            titleBar.setVisibility(View.GONE);
        } else {
            isVisibility = true;
            titleBar.setVisibility(View.VISIBLE);
        }
    }

}
