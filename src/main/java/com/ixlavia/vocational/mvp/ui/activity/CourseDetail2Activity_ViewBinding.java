/*
 * Binds six views of CourseDetail2Activity's layout to its fields by id: the title bar, video
 * player, tab indicator, pager, and a hint text with its container. There are no click handlers,
 * so unbind only clears those fields and marks the binding as used up.
 */
package com.ixlavia.vocational.mvp.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlavia.commonres.GsyVideoPlayerStandard;
import com.ixlavia.commonres.TabPageIndicator;
import com.ixlavia.vocational.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class CourseDetail2Activity_ViewBinding implements Unbinder {
  private CourseDetail2Activity target;

  @UiThread
  public CourseDetail2Activity_ViewBinding(CourseDetail2Activity activity) {
    // Searches the whole activity layout through the window's decor view.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public CourseDetail2Activity_ViewBinding(CourseDetail2Activity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.videoPlayer, "field 'videoPlayer'", GsyVideoPlayerStandard.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabPageIndicator.class);
    // The pager is looked up by the id mViewPager but stored in the field viewPager.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'viewPager'", ViewPager.class);
    target.tvCourseHint = Utils.findRequiredViewAsType(source, R.id.tvCourseHint, "field 'tvCourseHint'", TextView.class);
    target.llCourseHint = Utils.findRequiredViewAsType(source, R.id.llCourseHint, "field 'llCourseHint'", LinearLayout.class);
  }

  /**
   * Throws IllegalStateException on a second call, since the first call sets target to null before
   * clearing the fields through the local copy.
   */
  @Override
  public void unbind() {
    CourseDetail2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.videoPlayer = null;
    target.tabs = null;
    target.viewPager = null;
    target.tvCourseHint = null;
    target.llCourseHint = null;
  }
}
