/*
 * Binds thirteen view fields of an OperateCollegeMeFragment to views in an inflated layout, and
 * clears them on unbind. There are two parallel sets of title-bar views: titleBar with its
 * message, settings, back and close icons, and a matching set whose names end in Write. A refresh
 * layout, a web view and a loading image are bound alongside them. The constructor finds each id
 * under source and casts it to the field's type; unbind nulls every field and rejects a second
 * call.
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

public class OperateCollegeMeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind.
   */
  private OperateCollegeMeFragment target;

  public OperateCollegeMeFragment_ViewBinding(OperateCollegeMeFragment target, View source) {
    this.target = target;

    // Both title bars bind as plain RelativeLayout containers, so their icons are reached through
    // the separate ImageView fields below.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", RelativeLayout.class);
    target.titleBarWrite = Utils.findRequiredViewAsType(source, R.id.titleBarWrite, "field 'titleBarWrite'", RelativeLayout.class);
    target.ivMsg = Utils.findRequiredViewAsType(source, R.id.ivMsg, "field 'ivMsg'", ImageView.class);
    target.ivSetting = Utils.findRequiredViewAsType(source, R.id.ivSetting, "field 'ivSetting'", ImageView.class);
    // The Write icons have their own ids, so each must exist in the layout; a missing id makes the
    // lookup throw.
    target.ivMsgWrite = Utils.findRequiredViewAsType(source, R.id.ivMsgWrite, "field 'ivMsgWrite'", ImageView.class);
    target.ivSettingWrite = Utils.findRequiredViewAsType(source, R.id.ivSettingWrite, "field 'ivSettingWrite'", ImageView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.x5WebView = Utils.findRequiredViewAsType(source, R.id.x5WebView, "field 'x5WebView'", CustomWebView.class);
    target.ivLoading = Utils.findRequiredViewAsType(source, R.id.ivLoading, "field 'ivLoading'", ImageView.class);
    // The back and close icons come in two sets, one for each title bar, and each set is bound on
    // its own.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
    target.ivBackWrite = Utils.findRequiredViewAsType(source, R.id.ivBackWrite, "field 'ivBackWrite'", ImageView.class);
    target.ivCloseWrite = Utils.findRequiredViewAsType(source, R.id.ivCloseWrite, "field 'ivCloseWrite'", ImageView.class);
  }

  @Override
  public void unbind() {
    OperateCollegeMeFragment target = this.target;
    // A null target means unbind already ran, and a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the same thirteen fields the constructor set. A field added to the constructor must
    // also be cleared here, or the fragment keeps holding that view.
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
