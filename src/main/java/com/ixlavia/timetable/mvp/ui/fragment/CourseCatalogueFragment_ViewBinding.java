/*
 * Connects the fragment's layout views to its annotated fields. The constructor looks up each
 * required view by id in the given root and assigns it, and unbind sets those fields back to null.
 */
package com.ixlavia.timetable.mvp.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlavia.timetable.R;

import ezy.ui.layout.LoadingLayout;

public class CourseCatalogueFragment_ViewBinding implements Unbinder {
  private CourseCatalogueFragment target;

  public CourseCatalogueFragment_ViewBinding(CourseCatalogueFragment target, View source) {
    this.target = target;

    // If an id is missing or the view has the wrong type, this lookup fails with a message naming
    // the field, so a mismatched layout shows up at binding time.
    target.mLayoutCourseCatalogue = Utils.findRequiredViewAsType(source, R.id.layoutCourseCatalogue, "field 'mLayoutCourseCatalogue'", LinearLayout.class);
    target.mRecyclerViewCourseCatalogue = Utils.findRequiredViewAsType(source, R.id.recyclerViewCourseCatalogue, "field 'mRecyclerViewCourseCatalogue'", RecyclerView.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'mLoading'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    CourseCatalogueFragment target = this.target;
    // A second call to unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutCourseCatalogue = null;
    target.mRecyclerViewCourseCatalogue = null;
    target.mLoading = null;
  }
}
