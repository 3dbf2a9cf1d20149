/*
 * Looks up the two views by id under the given root and assigns them to the fragment's fields.
 * unbind later clears those fields again so the fragment no longer holds the views.
 */
package com.ixlavia.vocational.mvp.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlavia.vocational.R;

import ezy.ui.layout.LoadingLayout;

public class CourseDetailRankFragment_ViewBinding implements Unbinder {
  private CourseDetailRankFragment target;

  public CourseDetailRankFragment_ViewBinding(CourseDetailRankFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type. The quoted field name is only used
    // in that error message.
    target.durationRecycler = Utils.findRequiredViewAsType(source, R.id.durationRecycler, "field 'durationRecycler'", RecyclerView.class);
    target.durationLoading = Utils.findRequiredViewAsType(source, R.id.durationLoading, "field 'durationLoading'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    CourseDetailRankFragment target = this.target;
    // target is cleared before the fields, so a second unbind call fails here instead of nulling
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.durationRecycler = null;
    target.durationLoading = null;
  }
}
