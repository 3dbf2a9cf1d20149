/*
 * Assigns the third-party study page's title bar, web view and loading image from a root view into
 * the activity's fields, and unbind sets them back to null.
 */
package com.ixlavia.vocational.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlavia.commonres.CustomWebView;
import com.ixlavia.vocational.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * Binds the third-party study page's title bar, web view and loading image. unbind() may run only
 * once.
 */
public class ThirdStudyWebActivity_ViewBinding implements Unbinder {
    private ThirdStudyWebActivity target;

    @UiThread
    public ThirdStudyWebActivity_ViewBinding(ThirdStudyWebActivity target) {
        // The decor view serves as root, so this must run after the content view is set. A missing
        // or mistyped view throws at once.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ThirdStudyWebActivity_ViewBinding(ThirdStudyWebActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
        target.x5WebView = Utils.findRequiredViewAsType(source, R.id.x5WebView, "field 'x5WebView'", CustomWebView.class);
        target.ivLoading = Utils.findRequiredViewAsType(source, R.id.ivLoading, "field 'ivLoading'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ThirdStudyWebActivity target = this.target;
        // target is cleared before the fields, so a repeated unbind throws rather than clearing
        // twice. After unbind, the activity's three view fields are null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.x5WebView = null;
        target.ivLoading = null;
    }
}
