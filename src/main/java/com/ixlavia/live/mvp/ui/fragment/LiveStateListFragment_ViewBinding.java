/*
 * Assigns LiveStateListFragment's list, loading layout and swipe layout from its inflated view,
 * and nulls all three on unbind. The fragment's initData relies on these fields, so binding must
 * happen first. Each binder can be unbound once.
 */
package com.ixlavia.live.mvp.ui.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlavia.live.R;

import ezy.ui.layout.LoadingLayout;

public class LiveStateListFragment_ViewBinding implements Unbinder {
  private LiveStateListFragment target;

  @UiThread
  public LiveStateListFragment_ViewBinding(LiveStateListFragment target, View source) {
    this.target = target;

    // Each required lookup throws with the quoted field name if the id is missing or the view has
    // another type.
    target.mRecylerView = Utils.findRequiredViewAsType(source, R.id.recylerView, "field 'mRecylerView'", RecyclerView.class);
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'mLoadingLayout'", LoadingLayout.class);
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveStateListFragment target = this.target;
    // A repeated unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, callbacks such as hideLoading find mSwipeLayout null and skip their work.
    // addData and getError use the layouts without a check.
    target.mRecylerView = null;
    target.mLoadingLayout = null;
    target.mSwipeLayout = null;
  }
}
