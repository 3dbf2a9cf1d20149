/*
 * Connects the course-data screen's title bar, tab indicator, view pager and loading layout to the
 * activity's fields. Each view is looked up by id in the source view. unbind clears the four
 * fields and may only run once.
 */
package com.ixlavia.study.mvp.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlavia.commonres.TabPageIndicator;
import com.ixlavia.study.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import ezy.ui.layout.LoadingLayout;

public class StudyCourseDataActivity_ViewBinding implements Unbinder {
  private StudyCourseDataActivity target;

  @UiThread
  public StudyCourseDataActivity_ViewBinding(StudyCourseDataActivity target) {
    // Without an explicit source the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudyCourseDataActivity_ViewBinding(StudyCourseDataActivity target, View source) {
    this.target = target;

    // Lookups fail with an error naming the field when a view is missing or has another type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", TabPageIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudyCourseDataActivity target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.indicator = null;
    target.mViewPager = null;
    target.loading = null;
  }
}
