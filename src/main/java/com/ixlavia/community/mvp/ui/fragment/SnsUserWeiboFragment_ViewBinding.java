/*
 * Connects a SnsUserWeiboFragment to its inflated layout. The constructor finds the recycler view
 * and the loading layout in the root view and assigns them to the fragment's fields. unbind nulls
 * those fields and drops the target.
 */
package com.ixlavia.community.mvp.ui.fragment;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlavia.community.R;

import ezy.ui.layout.LoadingLayout;

public class SnsUserWeiboFragment_ViewBinding implements Unbinder {
  private SnsUserWeiboFragment target;

  public SnsUserWeiboFragment_ViewBinding(SnsUserWeiboFragment target, View source) {
    this.target = target;

    // Required lookups fail immediately when the id is missing or the view is of another type, so
    // initData can use both fields without null checks.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'mLoadingLayout'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    SnsUserWeiboFragment target = this.target;
    // Calling unbind twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mLoadingLayout = null;
  }
}
