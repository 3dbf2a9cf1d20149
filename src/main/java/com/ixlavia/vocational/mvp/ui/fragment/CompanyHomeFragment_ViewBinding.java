/*
 * Gives a CompanyHomeFragment its four views, found by id in source: a CommonTitleBar, a
 * swipe-refresh container, a CustomWebView and a loading image. unbind reverses the assignment.
 * Because target is cleared on the first unbind, a second call fails.
 */
package com.ixlavia.vocational.mvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlavia.commonres.CustomWebView;
import com.ixlavia.vocational.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class CompanyHomeFragment_ViewBinding implements Unbinder {
  private CompanyHomeFragment target;

  public CompanyHomeFragment_ViewBinding(CompanyHomeFragment target, View source) {
    this.target = target;

    // A missing or mistyped view makes this throw IllegalStateException naming the field, so the
    // layout must contain all four ids.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.x5WebView = Utils.findRequiredViewAsType(source, R.id.x5WebView, "field 'x5WebView'", CustomWebView.class);
    target.ivLoading = Utils.findRequiredViewAsType(source, R.id.ivLoading, "field 'ivLoading'", ImageView.class);
  }

  @Override
  public void unbind() {
    CompanyHomeFragment target = this.target;
    // Reached only when unbind runs after the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the fragment holds none of these views until it is bound again.
    target.titleBar = null;
    target.swipeRefresh = null;
    target.x5WebView = null;
    target.ivLoading = null;
  }
}
