/*
 * Binds StudyShowControlFragment's pager and loading-layout fields to required views in the given
 * layout. Construction fails if either id is missing, and unbind nulls both fields.
 */
package com.ixlavia.timetable.mvp.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlavia.commonres.CustomViewPager;
import com.ixlavia.timetable.R;

import ezy.ui.layout.LoadingLayout;

public class StudyShowControlFragment_ViewBinding implements Unbinder {
  private StudyShowControlFragment target;

  public StudyShowControlFragment_ViewBinding(StudyShowControlFragment target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", CustomViewPager.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'mLoading'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    StudyShowControlFragment target = this.target;
    // A second unbind throws here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mLoading = null;
  }
}
