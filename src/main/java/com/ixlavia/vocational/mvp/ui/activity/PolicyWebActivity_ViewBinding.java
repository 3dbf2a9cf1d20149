/*
 * Binds PolicyWebActivity's annotated view fields with ButterKnife and sends clicks on both
 * buttons to its onViewClicked. The constructor looks up every view once, and unbind later undoes
 * this by clearing the fields and the listeners. It can be unbound only once.
 */
package com.ixlavia.vocational.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.ixlavia.commonres.CustomWebView;
import com.ixlavia.vocational.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class PolicyWebActivity_ViewBinding implements Unbinder {
    private PolicyWebActivity target;

    private View btnDisagreeView;
    private View btnAgreeView;

    @UiThread
    public PolicyWebActivity_ViewBinding(PolicyWebActivity target) {
        // Uses the window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PolicyWebActivity_ViewBinding(final PolicyWebActivity target, View source) {
        this.target = target;

        // Each required lookup throws if the id is missing from the layout or the view has a
        // different type.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
        target.x5WebView = Utils.findRequiredViewAsType(source, R.id.x5WebView, "field 'x5WebView'", CustomWebView.class);
        target.ivLoading = Utils.findRequiredViewAsType(source, R.id.ivLoading, "field 'ivLoading'", ImageView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btnDisagree, "field 'btnDisagree' and method 'onViewClicked'");
        target.btnDisagree = Utils.castView(view, R.id.btnDisagree, "field 'btnDisagree'", SuperButton.class);
        btnDisagreeView = view;
        // The debouncing listener ignores rapid repeated taps, and it passes on the clicked view
        // so onViewClicked can tell the two buttons apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnAgree, "field 'btnAgree' and method 'onViewClicked'");
        target.btnAgree = Utils.castView(view, R.id.btnAgree, "field 'btnAgree'", SuperButton.class);
        btnAgreeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PolicyWebActivity target = this.target;
        // A second unbind throws because the target was cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.x5WebView = null;
        target.ivLoading = null;
        target.btnDisagree = null;
        target.btnAgree = null;

        // Removing the listeners stops the buttons from keeping the activity alive after unbind.
        btnDisagreeView.setOnClickListener(null);
        btnDisagreeView = null;
        btnAgreeView.setOnClickListener(null);
        btnAgreeView = null;
    }
}
