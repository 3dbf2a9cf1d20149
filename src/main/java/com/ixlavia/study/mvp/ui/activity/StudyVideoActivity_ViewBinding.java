/*
 * Binds the three views of StudyVideoActivity's layout into its fields and clears them again. The
 * constructor looks up each id under a root view and fails if a view is absent or has another
 * type, and unbind nulls the fields.
 */
package com.ixlavia.study.mvp.ui.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlavia.commonres.GsyVideoPlayerStandard;
import com.ixlavia.commonres.TabPageIndicator;
import com.ixlavia.study.R;

public class StudyVideoActivity_ViewBinding implements Unbinder {
  private StudyVideoActivity target;

  public StudyVideoActivity_ViewBinding(StudyVideoActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public StudyVideoActivity_ViewBinding(StudyVideoActivity target, View source) {
    this.target = target;

    target.studyVideoPlayer = Utils.findRequiredViewAsType(source, R.id.studyVideoPlayer, "field 'studyVideoPlayer'", GsyVideoPlayerStandard.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", TabPageIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    StudyVideoActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.studyVideoPlayer = null;
    target.indicator = null;
    target.mViewPager = null;
  }
}
