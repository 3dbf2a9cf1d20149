/*
 * Binds SnsPostDetailActivity's four view fields by id from a root view and clears them again on
 * unbind. The one-argument constructor searches the window's decor view, so it works only after
 * the layout is set.
 */
package com.ixlavia.community.mvp.ui.activity;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlavia.community.R;
import com.ixlavia.community.widget.keyboard.EmoticonsKeyboard;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import ezy.ui.layout.LoadingLayout;

public class SnsPostDetailActivity_ViewBinding implements Unbinder {
    private SnsPostDetailActivity target;

    @UiThread
    public SnsPostDetailActivity_ViewBinding(SnsPostDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SnsPostDetailActivity_ViewBinding(SnsPostDetailActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is missing or has the wrong type, and the quoted
        // field name goes into that error.
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitleBar'", CommonTitleBar.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mKeyboard = Utils.findRequiredViewAsType(source, R.id.keyboard, "field 'mKeyboard'", EmoticonsKeyboard.class);
        target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'mLoadingLayout'", LoadingLayout.class);
    }

    @Override
    public void unbind() {
        SnsPostDetailActivity target = this.target;
        // A second unbind throws, because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fields are cleared so the activity no longer points at views after unbinding.
        target.mTitleBar = null;
        target.mRecyclerView = null;
        target.mKeyboard = null;
        target.mLoadingLayout = null;
    }
}
