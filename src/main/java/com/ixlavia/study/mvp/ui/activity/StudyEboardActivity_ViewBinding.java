/*
 * Binds the e-board activity's video player, tab indicator and view pager to views found by id in
 * the window. unbind clears those three fields and throws if it is called a second time.
 */
package com.ixlavia.study.mvp.ui.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlavia.commonres.GsyVideoPlayerStandard;
import com.ixlavia.commonres.TabPageIndicator;
import com.ixlavia.study.R;

/**
 * 电子板块
 */

public class StudyEboardActivity_ViewBinding implements Unbinder {
  private StudyEboardActivity target;

  public StudyEboardActivity_ViewBinding(StudyEboardActivity target) {
    // This searches the decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public StudyEboardActivity_ViewBinding(StudyEboardActivity target, View source) {
    this.target = target;

    target.studyVideoPlayer = Utils.findRequiredViewAsType(source, R.id.studyVideoPlayer, "field 'studyVideoPlayer'", GsyVideoPlayerStandard.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", TabPageIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    StudyEboardActivity target = this.target;
    // A null target means unbind already ran, and the exception stops a second clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.studyVideoPlayer = null;
    target.indicator = null;
    target.mViewPager = null;
  }
}
