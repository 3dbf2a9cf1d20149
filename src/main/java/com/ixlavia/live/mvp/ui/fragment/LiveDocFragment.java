/*
 * Shows the session's shared document in a GSDocViewGx linked to the Player from setData. Shortly
 * after setup it gives the view a placeholder image sized to the view. release closes the document
 * and destroys the view, leaving the field null. Unlike the chat and answer fragments, it
 * tolerates a missing player: the view simply stays unlinked.
 */
package com.ixlavia.live.mvp.ui.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.badoo.mobile.util.WeakHandler;
import com.ixlavia.commonsdk.core.BaseFragment;
import com.ixlavia.live.R;
import com.ixlavia.live.R2;
import com.ixlavia.live.utils.LiveUtils;
import com.gensee.player.Player;
import com.gensee.view.GSDocViewGx;
import com.jess.arms.di.component.AppComponent;

public class LiveDocFragment extends BaseFragment {

    private View mView;

    @BindView(R2.id.gsDocView)
    GSDocViewGx gsDocView;

    private Player player;
    /**
     * Used only to delay the placeholder setup in initData.
     */
    private WeakHandler mUIHandler = new WeakHandler();

    @Override
    public View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (mView != null) {
            ViewGroup parent = (ViewGroup) mView.getParent();
            if (parent != null) {
                parent.removeView(mView);
            }
            return mView;
        }
        mView = inflater.inflate(R.layout.live_fragment_doc, container, false);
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
        // The 50 ms delay gives the view time to be laid out, so getWidth and getHeight report
        // real sizes when the placeholder bitmap is built. Run at once, both could still be 0.
        mUIHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // 设置文档默认图片
                Bitmap bitmap = LiveUtils.getDocDefaultBitmap(getActivity(), gsDocView.getWidth(), gsDocView.getHeight());
                // getDocDefaultBitmap may return null, in which case no placeholder is set.
                if (bitmap != null)
                    gsDocView.setDefImg(bitmap, true);
            }
        }, 50);

        // If no player was set before initData, the document view is never linked, since setData
        // afterwards only stores the reference.
        if (player != null) {
            player.setGSDocViewGx(gsDocView);
        }
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void setData(Object data) {
        player = (Player) data;
    }

    /**
     * 释放
     */
    public void release() {
        if (gsDocView != null) {
            gsDocView.closeDoc();
            gsDocView.destroy();
            gsDocView = null;
        }
    }

}
