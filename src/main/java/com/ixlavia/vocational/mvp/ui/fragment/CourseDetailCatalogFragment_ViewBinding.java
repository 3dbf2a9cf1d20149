/*
 * Binds a CourseDetailCatalogFragment's courseRecycler RecyclerView and courseLoading
 * LoadingLayout by id. The constructor stores them in the fragment's fields, and unbind sets both
 * back to null. unbind may succeed only once per binding.
 */
package com.ixlavia.vocational.mvp.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlavia.vocational.R;

import ezy.ui.layout.LoadingLayout;

public class CourseDetailCatalogFragment_ViewBinding implements Unbinder {
  private CourseDetailCatalogFragment target;

  public CourseDetailCatalogFragment_ViewBinding(CourseDetailCatalogFragment target,
      View source) {
    this.target = target;

    // This throws IllegalStateException naming the field if the id is missing from source or the
    // view is not a RecyclerView.
    target.courseRecycler = Utils.findRequiredViewAsType(source, R.id.courseRecycler, "field 'courseRecycler'", RecyclerView.class);
    target.courseLoading = Utils.findRequiredViewAsType(source, R.id.courseLoading, "field 'courseLoading'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    CourseDetailCatalogFragment target = this.target;
    // This check catches a repeated unbind, because target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Both fields must be bound again before the fragment uses them.
    target.courseRecycler = null;
    target.courseLoading = null;
  }
}
