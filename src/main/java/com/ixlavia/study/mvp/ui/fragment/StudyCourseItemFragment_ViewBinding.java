/*
 * Binds the course fragment's RecyclerView and SwipeRefreshLayout fields from its inflated layout,
 * and clears them again on unbind.
 */
package com.ixlavia.study.mvp.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlavia.study.R;

public class StudyCourseItemFragment_ViewBinding implements Unbinder {
  private StudyCourseItemFragment target;

  public StudyCourseItemFragment_ViewBinding(StudyCourseItemFragment target, View source) {
    this.target = target;

    // Looks up each view by id in source; findRequiredViewAsType throws if a view is missing or
    // has another type, naming the field in the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    StudyCourseItemFragment target = this.target;
    // A second unbind is rejected because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields is why the fragment null-checks them after the views are gone.
    target.recyclerView = null;
    target.swipeLayout = null;
  }
}
