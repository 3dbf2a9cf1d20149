/*
 * The lookups fail fast: each of the three ids must exist with the matching view class, or
 * construction throws. Because the fields are set one at a time, a throw can leave the earlier
 * ones already set.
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

/**
 * Binds the title bar, tab indicator and pager of StudySolveQuestionActivity and clears them in unbind.
 */
public class StudySolveQuestionActivity_ViewBinding implements Unbinder {
  private StudySolveQuestionActivity target;

  @UiThread
  public StudySolveQuestionActivity_ViewBinding(StudySolveQuestionActivity target) {
    // Searching from the decor view needs the content view set first, or every lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudySolveQuestionActivity_ViewBinding(StudySolveQuestionActivity target, View source) {
    this.target = target;

    // The quoted text names the field in the exception thrown when the id is absent or the view
    // has another class.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", TabPageIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudySolveQuestionActivity target = this.target;
    // Calling unbind twice throws, since target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's hold on the views after unbind.
    target.titleBar = null;
    target.indicator = null;
    target.viewPager = null;
  }
}
