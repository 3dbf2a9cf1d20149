/*
 * Connects a StudyCaseEssenceFragment to its layout. The constructor finds the list and loading
 * views under the given root view and writes them into the fragment's fields. unbind nulls those
 * fields again, so the fragment stops holding the views.
 */
package com.ixlavia.study.mvp.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlavia.study.R;

import ezy.ui.layout.LoadingLayout;

public class StudyCaseEssenceFragment_ViewBinding implements Unbinder {
  private StudyCaseEssenceFragment target;

  public StudyCaseEssenceFragment_ViewBinding(StudyCaseEssenceFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from the layout or has the wrong type.
    // The quoted text names the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    StudyCaseEssenceFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws here rather than silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.loading = null;
  }
}
