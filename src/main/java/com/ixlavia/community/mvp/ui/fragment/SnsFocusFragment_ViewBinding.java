/*
 * ButterKnife binding for the focus fragment: the constructor looks up the list, refresh layout,
 * loading layout and publish button in the inflated root and stores them in the fragment's fields,
 * and unbind clears those same four fields.
 */
package com.ixlavia.community.mvp.ui.fragment;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlavia.community.R;
import com.ixlavia.community.widget.FloatingView;

import ezy.ui.layout.LoadingLayout;

public class SnsFocusFragment_ViewBinding implements Unbinder {
  private SnsFocusFragment target;

  public SnsFocusFragment_ViewBinding(SnsFocusFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when a view is missing or has the wrong type, so the layout
    // must contain all four ids.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.focusRecycler, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
    target.vLoading = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'vLoading'", LoadingLayout.class);
    target.mPublish = Utils.findRequiredViewAsType(source, R.id.publish, "field 'mPublish'", FloatingView.class);
  }

  @Override
  public void unbind() {
    SnsFocusFragment target = this.target;
    // A second unbind throws, because the target reference is cleared after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefresh = null;
    target.vLoading = null;
    target.mPublish = null;
  }
}
