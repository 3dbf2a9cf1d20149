/*
 * Binds the activity's four view fields by id under a root view, and unbind clears them again. The
 * single-argument constructor uses the window's decor view as that root. Each lookup is required,
 * so a missing id or a view of the wrong type fails immediately with the field name in the message
 * rather than leaving a null field.
 */
package com.ixlavia.live.mvp.ui.activity;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlavia.live.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import ezy.ui.layout.LoadingLayout;

public class LiveNumberActivity_ViewBinding implements Unbinder {
    private LiveNumberActivity target;

    public LiveNumberActivity_ViewBinding(LiveNumberActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LiveNumberActivity_ViewBinding(LiveNumberActivity target, View source) {
        this.target = target;

        target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", CommonTitleBar.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'mTvName'", TextView.class);
        target.mRecylerView = Utils.findRequiredViewAsType(source, R.id.recylerView, "field 'mRecylerView'", RecyclerView.class);
        target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'mLoadingLayout'", LoadingLayout.class);
    }

    @Override
    public void unbind() {
        LiveNumberActivity target = this.target;
        // unbind may run only once; a second call throws because target was already set to null by
        // the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitlebar = null;
        target.mTvName = null;
        target.mRecylerView = null;
        target.mLoadingLayout = null;
    }
}
