/*
 * Binds StudyMajorActivity's title bar, tab indicator and view pager from a source view, which
 * defaults to the window's decor view, and nulls them on unbind.
 */
package com.ixlavia.vocational.mvp.ui.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlavia.commonres.TabPageIndicator;
import com.ixlavia.vocational.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class StudyMajorActivity_ViewBinding implements Unbinder {
  private StudyMajorActivity target;

  public StudyMajorActivity_ViewBinding(StudyMajorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StudyMajorActivity_ViewBinding(StudyMajorActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the stated class, and the
    // message names the field.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabPageIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    StudyMajorActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tabs = null;
    target.viewPager = null;
  }
}
