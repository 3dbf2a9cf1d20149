/*
 * Fills the title bar, list and loading layout fields of LearnOrderSonBillActivity from a root
 * view and clears them on unbind. The one-argument constructor uses the window's decor view, so
 * the content layout must be set first. Each lookup throws if the id is missing or the view has
 * another type.
 */
package com.ixlavia.learnservice.mvp.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlavia.learnservice.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import ezy.ui.layout.LoadingLayout;

/**
 * LearnOrderSonBillActivity的视图绑定
 *
 */
public class LearnOrderSonBillActivity_ViewBinding implements Unbinder {
    private LearnOrderSonBillActivity target;

    @UiThread
    public LearnOrderSonBillActivity_ViewBinding(LearnOrderSonBillActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LearnOrderSonBillActivity_ViewBinding(LearnOrderSonBillActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LearnOrderSonBillActivity target = this.target;
        // A second unbind finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.recyclerView = null;
        target.loading = null;
    }
}
