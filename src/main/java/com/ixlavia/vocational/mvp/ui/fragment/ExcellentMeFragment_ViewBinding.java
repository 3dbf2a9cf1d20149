/*
 * Attaches the fragment's view fields to views found by id under a given root view, and detaches
 * them again. The constructor fills thirteen fields through required, typed lookups, and unbind
 * sets the same fields to null. The binding holds its fragment only between these two calls, so
 * unbind may run once per binding.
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

public class ExcellentMeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and so also marks whether the bindings are still
   * live.
   */
  private ExcellentMeFragment target;

  /**
   * Every id must resolve under source to a view of the stated class, or the lookup throws and
   * binding stops there.
   */
  public ExcellentMeFragment_ViewBinding(ExcellentMeFragment target, View source) {
    this.target = target;

    // The quoted string names the field in the error raised when this lookup fails.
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
    // Copied to a local so the field can be cleared before the fragment's views are.
    ExcellentMeFragment target = this.target;
    // A second call finds null here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references keeps the fragment from holding views after its layout is gone.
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
