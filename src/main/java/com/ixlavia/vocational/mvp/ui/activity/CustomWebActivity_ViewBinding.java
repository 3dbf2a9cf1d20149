/*
 * Binds four required views from a CustomWebActivity layout into its fields, and clears them again
 * on unbind. The one-argument constructor uses the window's decor view as the search root and
 * passes it to the two-argument constructor, which does the lookups.
 */
package com.ixlavia.vocational.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlavia.commonres.CustomWebView;
import com.ixlavia.vocational.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class CustomWebActivity_ViewBinding implements Unbinder {
  private CustomWebActivity target;

  @UiThread
  public CustomWebActivity_ViewBinding(CustomWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomWebActivity_ViewBinding(CustomWebActivity target, View source) {
    this.target = target;

    // Each lookup throws, with the field name in the message, if the id is missing or the view has
    // another type, so the layout must hold all four views.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.x5WebView = Utils.findRequiredViewAsType(source, R.id.x5WebView, "field 'x5WebView'", CustomWebView.class);
    target.ivLoading = Utils.findRequiredViewAsType(source, R.id.ivLoading, "field 'ivLoading'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomWebActivity target = this.target;
    // The first unbind sets this.target to null, so a second call throws here and does not clear
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.swipeRefresh = null;
    target.x5WebView = null;
    target.ivLoading = null;
  }
}
