/*
 * Chat-history panel built on the paged list base. It supplies the chat adapter and the shared
 * empty and end-of-list layouts. It also loads the expression resources during setup so chat rows
 * can turn rich text into expressions.
 */
package com.ixlavia.live.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixlavia.live.R;
import com.ixlavia.live.mvp.ui.adapter.LiveVodChatAdapter;
import com.ixlavia.live.utils.LiveExpressionResource;

public class LiveVodChatView extends LiveVodBaseView {

    public LiveVodChatView(Context context) {
        super(context);
    }

    /**
     * init runs from the base constructor, so the expression resources are loaded after the list
     * and adapter are built but before this class's constructor body finishes.
     */
    @Override
    protected void init(Context context) {
        super.init(context);
        LiveExpressionResource.initExpressionResource(context);
    }

    public LiveVodChatView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected View getEmptyView(ViewGroup parent, boolean attachToRoot) {
        return LayoutInflater.from(mContext).inflate(R.layout.live_empty_view, parent, attachToRoot);
    }

    @Override
    protected View getFooterView(ViewGroup parent, boolean attachToRoot) {
        return LayoutInflater.from(mContext).inflate(R.layout.live_end_view, parent, attachToRoot);
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return new LiveVodChatAdapter();
    }
}
