/*
 * Connects a StudyPracticeDoActivity to its layout. The title layout, back layout, topic number
 * text, answer card layout and view pager are looked up under a root view and stored in the
 * activity. The back layout and the answer card layout both route clicks to the same
 * onViewClicked(View), which receives the clicked view so it can tell them apart. unbind clears
 * the fields and both listeners, and it may run only once.
 */
package com.ixlavia.study.mvp.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlavia.commonres.CustomViewPager;
import com.ixlavia.study.R;

public class StudyPracticeDoActivity_ViewBinding implements Unbinder {
  private StudyPracticeDoActivity target;

  /**
   * Held, like ansCardLayoutView below, only so that unbind can detach the listener.
   */
  private View backLayoutView;

  private View ansCardLayoutView;

  public StudyPracticeDoActivity_ViewBinding(StudyPracticeDoActivity target) {
    // Looks views up from the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public StudyPracticeDoActivity_ViewBinding(final StudyPracticeDoActivity target, View source) {
    this.target = target;

    View view;
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.back_layout, "field 'backLayout' and method 'onViewClicked'");
    target.backLayout = Utils.castView(view, R.id.back_layout, "field 'backLayout'", LinearLayout.class);
    backLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.topicNum = Utils.findRequiredViewAsType(source, R.id.topicNum, "field 'topicNum'", TextView.class);
    // The shared local view is reused here, while the back layout's reference lives on in
    // backLayoutView.
    view = Utils.findRequiredView(source, R.id.ansCardLayout, "field 'ansCardLayout' and method 'onViewClicked'");
    target.ansCardLayout = Utils.castView(view, R.id.ansCardLayout, "field 'ansCardLayout'", LinearLayout.class);
    ansCardLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", CustomViewPager.class);
  }

  @Override
  public void unbind() {
    StudyPracticeDoActivity target = this.target;
    // Guards against a second unbind, which would otherwise reach the listener views below after
    // they were set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLayout = null;
    target.backLayout = null;
    target.topicNum = null;
    target.ansCardLayout = null;
    target.viewPager = null;

    backLayoutView.setOnClickListener(null);
    backLayoutView = null;
    ansCardLayoutView.setOnClickListener(null);
    ansCardLayoutView = null;
  }
}
