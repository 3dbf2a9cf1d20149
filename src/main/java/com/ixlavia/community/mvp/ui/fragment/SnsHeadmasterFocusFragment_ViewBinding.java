/*
 * Connects the fragment's three view fields to views in its inflated layout and clears them again
 * on unbind. The focusRecycler id fills mRecyclerView and loadingLayout fills vLoading, and
 * initData uses both right after binding.
 */
package com.ixlavia.community.mvp.ui.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlavia.community.R;

import ezy.ui.layout.LoadingLayout;

public class SnsHeadmasterFocusFragment_ViewBinding implements Unbinder {
  private SnsHeadmasterFocusFragment target;

  @UiThread
  public SnsHeadmasterFocusFragment_ViewBinding(SnsHeadmasterFocusFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent or the view has a
    // different type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.focusRecycler, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
    target.vLoading = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'vLoading'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SnsHeadmasterFocusFragment target = this.target;
    // A second unbind throws. The target is cleared before the fields, so this object stops
    // referencing the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefresh = null;
    target.vLoading = null;
  }
}
