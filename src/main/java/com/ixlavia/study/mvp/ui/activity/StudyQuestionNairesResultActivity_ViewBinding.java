/*
 * Butter Knife binding for the results screen. It finds the title bar, the count label, the pager
 * and the loading layout in the given root view and writes them into the activity's fields. There
 * are no click bindings here, so unbind only clears the fields and the target, and it may be
 * called once.
 */
package com.ixlavia.study.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlavia.study.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import ezy.ui.layout.LoadingLayout;

public class StudyQuestionNairesResultActivity_ViewBinding implements Unbinder {
  private StudyQuestionNairesResultActivity target;

  @UiThread
  public StudyQuestionNairesResultActivity_ViewBinding(StudyQuestionNairesResultActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudyQuestionNairesResultActivity_ViewBinding(StudyQuestionNairesResultActivity target,
      View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
    target.personNum = Utils.findRequiredViewAsType(source, R.id.personNum, "field 'personNum'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudyQuestionNairesResultActivity target = this.target;
    // Calling unbind a second time throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.personNum = null;
    target.viewPager = null;
    target.loading = null;
  }
}
