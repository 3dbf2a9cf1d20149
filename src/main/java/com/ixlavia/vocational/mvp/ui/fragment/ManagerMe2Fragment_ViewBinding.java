/*
 * Connects a ManagerMe2Fragment to the views in its inflated layout, then lets it release them.
 * The constructor finds each view by resource id inside the given root view and stores it in the
 * fragment field of the same name. unbind sets those same fields to null, so the fragment stops
 * holding the view tree. Construct this once per layout and call unbind once afterwards.
 */
package com.ixlavia.vocational.mvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlavia.commonres.CustomWebView;
import com.ixlavia.vocational.R;

public class ManagerMe2Fragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind runs and is null after that, which is how a repeated unbind is
   * detected.
   */
  private ManagerMe2Fragment target;

  public ManagerMe2Fragment_ViewBinding(ManagerMe2Fragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the stated class;
    // the quoted field name is included in that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", RelativeLayout.class);
    target.titleBarWrite = Utils.findRequiredViewAsType(source, R.id.titleBarWrite, "field 'titleBarWrite'", RelativeLayout.class);
    target.ivMsg = Utils.findRequiredViewAsType(source, R.id.ivMsg, "field 'ivMsg'", ImageView.class);
    target.ivSetting = Utils.findRequiredViewAsType(source, R.id.ivSetting, "field 'ivSetting'", ImageView.class);
    target.ivMsgWrite = Utils.findRequiredViewAsType(source, R.id.ivMsgWrite, "field 'ivMsgWrite'", ImageView.class);
    target.ivSettingWrite = Utils.findRequiredViewAsType(source, R.id.ivSettingWrite, "field 'ivSettingWrite'", ImageView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.x5WebView = Utils.findRequiredViewAsType(source, R.id.x5WebView, "field 'x5WebView'", CustomWebView.class);
    target.ivLoading = Utils.findRequiredViewAsType(source, R.id.ivLoading, "field 'ivLoading'", ImageView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
    target.ivBackWrite = Utils.findRequiredViewAsType(source, R.id.ivBackWrite, "field 'ivBackWrite'", ImageView.class);
    target.ivCloseWrite = Utils.findRequiredViewAsType(source, R.id.ivCloseWrite, "field 'ivCloseWrite'", ImageView.class);
  }

  @Override
  public void unbind() {
    ManagerMe2Fragment target = this.target;
    // A second unbind finds target already null and throws here rather than silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later call hits the check above.
    this.target = null;

    target.titleBar = null;
    target.titleBarWrite = null;
    target.ivMsg = null;
    target.ivSetting = null;
    target.ivMsgWrite = null;
    target.ivSettingWrite = null;
    target.swipeRefresh = null;
    target.x5WebView = null;
    target.ivLoading = null;
    target.ivBack = null;
    target.ivClose = null;
    target.ivBackWrite = null;
    target.ivCloseWrite = null;
  }
}
