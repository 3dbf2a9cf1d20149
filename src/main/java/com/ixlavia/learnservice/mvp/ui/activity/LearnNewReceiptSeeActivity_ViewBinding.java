/*
 * Connects the receipt viewer's views to its fields and routes taps on the download view to
 * onViewClicked through a debouncing listener. unbind undoes this exactly once and throws if it is
 * called again.
 */
package com.ixlavia.learnservice.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlavia.commonres.CustomWebView;
import com.ixlavia.learnservice.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * LearnNewReceiptSeeActivity的视图绑定
 *
 */
public class LearnNewReceiptSeeActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; set to null by unbind, which is how a second unbind is detected.
     */
    private LearnNewReceiptSeeActivity target;

    /**
     * Held so that unbind can remove the click listener from the download view.
     */
    private View view2256;

    @UiThread
    public LearnNewReceiptSeeActivity_ViewBinding(LearnNewReceiptSeeActivity target) {
        // Uses the window's decor view as the root, so the ids are searched across the whole
        // window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LearnNewReceiptSeeActivity_ViewBinding(final LearnNewReceiptSeeActivity target, View source) {
        this.target = target;

        // Each required lookup throws if the id is missing or the view has another type; the
        // string passed in names the field in that failure.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
        target.x5WebView = Utils.findRequiredViewAsType(source, R.id.x5WebView, "field 'x5WebView'", CustomWebView.class);
        target.ivLoading = Utils.findRequiredViewAsType(source, R.id.ivLoading, "field 'ivLoading'", ImageView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.downLoad, "field 'downLoad' and method 'onViewClicked'");
        target.downLoad = Utils.castView(view, R.id.downLoad, "field 'downLoad'", TextView.class);
        view2256 = view;
        // The debouncing listener ignores repeat clicks until the main thread has handled the
        // first one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LearnNewReceiptSeeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so any later call reaches the exception above.
        this.target = null;

        target.titleBar = null;
        target.x5WebView = null;
        target.ivLoading = null;
        target.downLoad = null;

        view2256.setOnClickListener(null);
        view2256 = null;
    }
}
