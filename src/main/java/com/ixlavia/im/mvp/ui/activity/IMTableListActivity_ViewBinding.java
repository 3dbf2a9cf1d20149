/*
 * Binds the title bar, list and loading view of IMTableListActivity to its fields by resource id,
 * and clears them again on unbind.
 */
package com.ixlavia.im.mvp.ui.activity;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlavia.im.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import ezy.ui.layout.LoadingLayout;

public class IMTableListActivity_ViewBinding implements Unbinder {
  private IMTableListActivity target;

  public IMTableListActivity_ViewBinding(IMTableListActivity target) {
    // With no root given, the window's decor view is searched, so the content layout must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public IMTableListActivity_ViewBinding(IMTableListActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so the layout must
    // contain all three views.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", CommonTitleBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'mLoading'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    IMTableListActivity target = this.target;
    // target is cleared before the fields are, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mRecyclerView = null;
    target.mLoading = null;
  }
}
