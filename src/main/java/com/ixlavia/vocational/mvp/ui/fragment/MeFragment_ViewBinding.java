/*
 * Binds the nine views of a MeFragment layout to the fragment's fields and clears them again. The
 * pattern is the same as the ManagerMeFragment binding, minus the back and close buttons. The
 * constructor must run on the inflated root before the fragment touches these fields, and unbind()
 * may run only once per binding.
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

public class MeFragment_ViewBinding implements Unbinder {
  private MeFragment target;

  /**
   * source must be the root holding every id below, because a missing id or a view of another
   * class makes findRequiredViewAsType throw IllegalStateException with the quoted field name.
   */
  public MeFragment_ViewBinding(MeFragment target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", RelativeLayout.class);
    target.titleBarWrite = Utils.findRequiredViewAsType(source, R.id.titleBarWrite, "field 'titleBarWrite'", RelativeLayout.class);
    target.ivMsg = Utils.findRequiredViewAsType(source, R.id.ivMsg, "field 'ivMsg'", ImageView.class);
    target.ivSetting = Utils.findRequiredViewAsType(source, R.id.ivSetting, "field 'ivSetting'", ImageView.class);
    target.ivMsgWrite = Utils.findRequiredViewAsType(source, R.id.ivMsgWrite, "field 'ivMsgWrite'", ImageView.class);
    target.ivSettingWrite = Utils.findRequiredViewAsType(source, R.id.ivSettingWrite, "field 'ivSettingWrite'", ImageView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.x5WebView = Utils.findRequiredViewAsType(source, R.id.x5WebView, "field 'x5WebView'", CustomWebView.class);
    target.ivLoading = Utils.findRequiredViewAsType(source, R.id.ivLoading, "field 'ivLoading'", ImageView.class);
  }

  @Override
  public void unbind() {
    MeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored target before the fields is what makes any repeat call hit the exception
    // above.
    this.target = null;

    target.titleBar = null;
    target.titleBarWrite = null;
    target.ivMsg = null;
    target.ivSetting = null;
    target.ivMsgWrite = null;
    target.ivSettingWrite = null;
    target.swipeRefresh = null;
    target.x5WebView = null;
    // Past this point all nine view fields are null, so fragment code that touches them after
    // unbind fails with a NullPointerException.
    target.ivLoading = null;
  }
}
