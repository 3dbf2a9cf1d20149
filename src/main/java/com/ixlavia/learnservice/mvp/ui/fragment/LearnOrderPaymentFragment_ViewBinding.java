/*
 * Binds the order fragment's list, pull-to-refresh and loading layout to its fields by id, and
 * clears them in unbind. A lookup throws, naming the field, if the id is absent under source or
 * the view's type differs. unbind nulls target first, so a second call throws.
 */
package com.ixlavia.learnservice.mvp.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlavia.learnservice.R;

import ezy.ui.layout.LoadingLayout;

public class LearnOrderPaymentFragment_ViewBinding implements Unbinder {
  private LearnOrderPaymentFragment target;

  public LearnOrderPaymentFragment_ViewBinding(LearnOrderPaymentFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    LearnOrderPaymentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling lets the fragment outlive its view without holding on to the old tree.
    target.recyclerView = null;
    target.swipeRefresh = null;
    target.loading = null;
  }
}
