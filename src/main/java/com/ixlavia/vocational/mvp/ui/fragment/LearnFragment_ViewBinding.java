/*
 * Finds the swipe-refresh layout, web view and loading image in a fragment's view and stores them
 * in LearnFragment's fields, then clears them in unbind.
 */
package com.ixlavia.vocational.mvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlavia.commonres.CustomWebView;
import com.ixlavia.vocational.R;

public class LearnFragment_ViewBinding implements Unbinder {
    private LearnFragment target;

    public LearnFragment_ViewBinding(LearnFragment target, View source) {
        this.target = target;

        // A missing or wrongly typed id throws IllegalStateException, so source must already hold
        // the inflated layout.
        target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
        target.x5WebView = Utils.findRequiredViewAsType(source, R.id.x5WebView, "field 'x5WebView'", CustomWebView.class);
        target.ivLoading = Utils.findRequiredViewAsType(source, R.id.ivLoading, "field 'ivLoading'", ImageView.class);
    }

    @Override
    public void unbind() {
        LearnFragment target = this.target;
        // A second unbind throws here because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swipeRefresh = null;
        target.x5WebView = null;
        target.ivLoading = null;
    }
}
