/*
 * Looks up ElectivtVideoFragment's recyclerView and loading views by id under the given source
 * view, with no click listeners; unbind nulls both fields.
 */
package com.ixlavia.vocational.mvp.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlavia.vocational.R;

import ezy.ui.layout.LoadingLayout;

public class ElectivtVideoFragment_ViewBinding implements Unbinder {
  private ElectivtVideoFragment target;

  /**
   * source is the fragment's root view; both ids must be inside it, or the lookup throws.
   */
  public ElectivtVideoFragment_ViewBinding(ElectivtVideoFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    ElectivtVideoFragment target = this.target;
    // A second unbind throws, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.loading = null;
  }
}
