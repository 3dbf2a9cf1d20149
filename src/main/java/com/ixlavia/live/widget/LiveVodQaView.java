/*
 * Question-and-answer panel built on the paged list base. It uses the same empty and end-of-list
 * layouts as the chat panel but a Q&A adapter, and it needs no expression resources. Unlike the
 * chat panel, it also offers the three-argument constructor.
 */
package com.ixlavia.live.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixlavia.live.R;
import com.ixlavia.live.mvp.ui.adapter.LiveVodQaAdapter;

public class LiveVodQaView extends LiveVodBaseView {
    public LiveVodQaView(Context context) {
        super(context);
    }

    public LiveVodQaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public LiveVodQaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected View getEmptyView(ViewGroup parent, boolean attachToRoot) {
        return LayoutInflater.from(mContext).inflate(R.layout.live_empty_view, parent, attachToRoot);
    }

    @Override
    protected View getFooterView(ViewGroup parent, boolean attachToRoot) {
        return LayoutInflater.from(mContext).inflate(R.layout.live_end_view, parent, attachToRoot);
    }

    /**
     * Called from the base init during construction; it must return a non-null adapter or
     * construction throws.
     */
    @Override
    protected BaseQuickAdapter getAdapter() {
        return new LiveVodQaAdapter();
    }
}
