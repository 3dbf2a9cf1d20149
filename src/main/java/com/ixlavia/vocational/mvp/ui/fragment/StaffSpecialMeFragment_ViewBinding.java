/*
 * Binds thirteen views of StaffSpecialMeFragment and releases them again. They are a web view, a
 * swipe refresh layout, a loading image and two title bars, titleBar and titleBarWrite, each
 * paired by name with a set of back, close, message and setting icons; the second set carries the
 * Write suffix.
 */
package com.ixlavia.vocational.mvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlavia.commonres.CustomWebView;
import com.ixlavia.vocational.R;

public class StaffSpecialMeFragment_ViewBinding implements Unbinder {
  private StaffSpecialMeFragment target;

  @UiThread
  public StaffSpecialMeFragment_ViewBinding(StaffSpecialMeFragment target, View source) {
    this.target = target;

    // Every lookup here is required: a missing id or a view of another class throws at
    // construction, naming the field.
    target.x5WebView = Utils.findRequiredViewAsType(source, R.id.x5WebView, "field 'x5WebView'", CustomWebView.class);
    target.ivMsg = Utils.findRequiredViewAsType(source, R.id.ivMsg, "field 'ivMsg'", ImageView.class);
    target.ivSetting = Utils.findRequiredViewAsType(source, R.id.ivSetting, "field 'ivSetting'", ImageView.class);
    target.ivLoading = Utils.findRequiredViewAsType(source, R.id.ivLoading, "field 'ivLoading'", ImageView.class);
    // Both title bars are bound as RelativeLayout, so the views behind these ids must be
    // RelativeLayout or one of its subclasses.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", RelativeLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
    target.titleBarWrite = Utils.findRequiredViewAsType(source, R.id.titleBarWrite, "field 'titleBarWrite'", RelativeLayout.class);
    target.ivBackWrite = Utils.findRequiredViewAsType(source, R.id.ivBackWrite, "field 'ivBackWrite'", ImageView.class);
    target.ivMsgWrite = Utils.findRequiredViewAsType(source, R.id.ivMsgWrite, "field 'ivMsgWrite'", ImageView.class);
    target.ivSettingWrite = Utils.findRequiredViewAsType(source, R.id.ivSettingWrite, "field 'ivSettingWrite'", ImageView.class);
    target.ivCloseWrite = Utils.findRequiredViewAsType(source, R.id.ivCloseWrite, "field 'ivCloseWrite'", ImageView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // unbind works once: it clears target first, so a repeated call throws. It then nulls all
    // thirteen fields, and the fragment must not use them afterwards.
    StaffSpecialMeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.x5WebView = null;
    target.ivMsg = null;
    target.ivSetting = null;
    target.ivLoading = null;
    target.titleBar = null;
    target.ivBack = null;
    target.ivClose = null;
    target.titleBarWrite = null;
    target.ivBackWrite = null;
    target.ivMsgWrite = null;
    target.ivSettingWrite = null;
    target.ivCloseWrite = null;
    target.swipeRefresh = null;
  }
}
