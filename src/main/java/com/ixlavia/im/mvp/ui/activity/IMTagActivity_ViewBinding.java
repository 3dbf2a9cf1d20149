/*
 * Binds the title bar, both flow layouts and the loading view of IMTagActivity to its fields by
 * resource id, and clears them again on unbind.
 */
package com.ixlavia.im.mvp.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlavia.im.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import ezy.ui.layout.LoadingLayout;

public class IMTagActivity_ViewBinding implements Unbinder {
  private IMTagActivity target;

  public IMTagActivity_ViewBinding(IMTagActivity target) {
    // With no root given, the window's decor view is searched, so the content layout must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public IMTagActivity_ViewBinding(IMTagActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so the layout must
    // contain all four views.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", CommonTitleBar.class);
    target.mLayoutFlow = Utils.findRequiredViewAsType(source, R.id.layoutFlow, "field 'mLayoutFlow'", FlowLayout.class);
    target.mLayoutTagFlow = Utils.findRequiredViewAsType(source, R.id.layoutTagFlow, "field 'mLayoutTagFlow'", TagFlowLayout.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'mLoading'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    IMTagActivity target = this.target;
    // target is cleared before the fields are, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mLayoutFlow = null;
    target.mLayoutTagFlow = null;
    target.mLoading = null;
  }
}
