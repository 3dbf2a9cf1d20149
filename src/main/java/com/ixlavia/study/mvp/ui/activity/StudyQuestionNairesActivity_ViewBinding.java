/*
 * Butter Knife binding for the questionnaire screen. It finds the title bar, the pager, both
 * buttons and the loading layout inside the given root view and writes them into the activity's
 * fields. Clicks on both buttons go to onViewClicked, which tells them apart by view id. unbind
 * clears the fields and the listeners, and it works only once.
 */
package com.ixlavia.study.mvp.ui.activity;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlavia.commonres.CustomViewPager;
import com.ixlavia.study.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import ezy.ui.layout.LoadingLayout;

public class StudyQuestionNairesActivity_ViewBinding implements Unbinder {
  private StudyQuestionNairesActivity target;

  private View lastBtnView;
  private View nextBtnView;

  @UiThread
  public StudyQuestionNairesActivity_ViewBinding(StudyQuestionNairesActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudyQuestionNairesActivity_ViewBinding(final StudyQuestionNairesActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", CustomViewPager.class);
    // findRequiredView throws if the id is absent. The quoted text names the field and the method
    // in that error message.
    view = Utils.findRequiredView(source, R.id.lastBtn, "field 'lastBtn' and method 'onViewClicked'");
    target.lastBtn = Utils.castView(view, R.id.lastBtn, "field 'lastBtn'", Button.class);
    lastBtnView = view;
    // The debouncing listener ignores clicks that arrive before its posted reset runs, so a quick
    // double tap on next is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.nextBtn, "field 'nextBtn' and method 'onViewClicked'");
    target.nextBtn = Utils.castView(view, R.id.nextBtn, "field 'nextBtn'", Button.class);
    nextBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudyQuestionNairesActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.viewpager = null;
    target.lastBtn = null;
    target.nextBtn = null;
    target.loading = null;

    // The listeners are removed through the views saved here, because the activity's button fields
    // have already been set to null.
    lastBtnView.setOnClickListener(null);
    lastBtnView = null;
    nextBtnView.setOnClickListener(null);
    nextBtnView = null;
  }
}
