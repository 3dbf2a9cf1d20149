/*
 * Hosts a GSDocViewGx document view inside vocContent and hands it to the shared player from
 * LiveVideoPlayManager, so playback can draw document pages into it. register builds a fresh view
 * whenever a player exists, and unRegister closes and detaches it again. onPause and onResume are
 * forwarded to the document view, and onDetach tears it down. setData and loadData are empty, so
 * the document shown depends only on the player.
 */
package com.ixlavia.live.mvp.ui.fragment;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.ixlavia.commonsdk.core.BaseFragment;
import com.ixlavia.live.R;
import com.ixlavia.live.R2;
import com.ixlavia.live.utils.LiveUtils;
import com.ixlavia.live.widget.LiveVideoPlayManager;
import com.gensee.view.GSDocViewGx;
import com.jess.arms.di.component.AppComponent;

public class LiveVodDocFragment extends BaseFragment {

    @BindView(R2.id.voc_content)
    LinearLayout vocContent;

    private GSDocViewGx mDocView;
    protected View mView = null;       //父布局

    @Override
    public boolean immersionBarEnabled() {
        return false;
    }
    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        if (mView != null) {
            ViewGroup parent = (ViewGroup) mView.getParent();
            if (parent != null) {
                parent.removeView(mView);
            }
            return mView;
        }
        mView = inflater.inflate(R.layout.live_fragment_vod_doc, container, false);
        return mView;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        register();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Forwards the lifecycle to the document view only while one is registered.
        if (mDocView != null)mDocView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mDocView != null)mDocView.onResume();
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }

    @Override
    protected void loadData() {

    }

    @Override
    public void setData(Object data) {
    }

    /**
     * Does nothing until the player exists, so it must be called again once a player is created.
     * Removing the old children first leaves only one document view in vocContent.
     */
    public void register() {
        if (LiveVideoPlayManager.Instance().getMediaPlayer() != null) {
            if (vocContent != null && vocContent.getChildCount() > 0) {
                vocContent.removeAllViews();
            }
            mDocView = new GSDocViewGx(mContext);
            mDocView.setBackgroundColor(Color.parseColor("#2F3030"));
            Bitmap bmp = LiveUtils.getDocDefaultBitmap(mContext, mDocView.getWidth(), mDocView.getHeight());
            // A default image is set only when the helper returns a bitmap. Otherwise the dark
            // background shows through.
            if (bmp != null){
                mDocView.setDefImg(bmp, false);
            }
            vocContent.addView(mDocView);
            // Connects the new view to the player so that playback renders documents into it.
            LiveVideoPlayManager.Instance().getMediaPlayer().setGSDocViewGx(mDocView);
        }
    }

    /**
     * Closes the document before destroying the view and clears the player's reference whenever a
     * player exists. The view itself is torn down only while vocContent still holds children.
     */
    public void unRegister() {
        if (LiveVideoPlayManager.Instance().getMediaPlayer() != null) {
            if (vocContent != null && vocContent.getChildCount() > 0) {
                if (mDocView != null){
                    mDocView.closeDoc();
                    mDocView.destroy();
                }
                vocContent.removeAllViews();
                mDocView = null;
            }
            LiveVideoPlayManager.Instance().getMediaPlayer().setGSDocViewGx(null);
        }

    }

    @Override
    public void onDetach() {
        // Any exception during teardown is caught so that super.onDetach still runs, because
        // Android throws if a fragment's onDetach skips the super call.
        try {
            if (mDocView != null) {
                mDocView.closeDoc();
                mDocView.destroy();
                mDocView.removeAllViews();
                mDocView = null;
            }
            if (vocContent != null) vocContent.removeAllViews();

        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDetach();
    }
}
