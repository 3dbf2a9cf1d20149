/*
 * Looks up nine required views of the exam screen inside a source view and stores them on a
 * StudyExamDoActivity. Only the back layout and the answer-card layout get click listeners, and
 * both forward the clicked view to the activity's single onViewClicked. unbind clears every field
 * and both listeners, and it throws if it is called twice.
 */
package com.ixlavia.study.mvp.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.ixlavia.commonres.CustomViewPager;
import com.ixlavia.study.R;
import com.ixlavia.study.widget.StudyIconTextView;

public class StudyExamDoActivity_ViewBinding implements Unbinder {
  private StudyExamDoActivity target;

  private View viewBackLayout;
  private View viewAnsCardLayout;

  /**
   * The decor view is the lookup root, so setContentView must already have run on the activity.
   */
  public StudyExamDoActivity_ViewBinding(StudyExamDoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StudyExamDoActivity_ViewBinding(final StudyExamDoActivity target, View source) {
    this.target = target;

      View view;
      // A missing id or a mismatched view type throws at once with the quoted description, so the
      // layout ids must match these fields.
      view = Utils.findRequiredView(source, R.id.back_layout, "field 'backLayout' and method 'onViewClicked'");
    target.backLayout = Utils.castView(view,R.id.back_layout, "field 'backLayout'", LinearLayout.class);
    viewBackLayout = view;
    // Debounced, so a burst of taps on the back layout reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ansCardIcon = Utils.findRequiredViewAsType(source, R.id.ansCardIcon, "field 'ansCardIcon'", StudyIconTextView.class);
    target.topicNum = Utils.findRequiredViewAsType(source, R.id.topicNum, "field 'topicNum'", TextView.class);
    // A separate local holds the answer-card view, because each listener must later be removed
    // from its own view.
    View view1;
      view1 = Utils.findRequiredView(source, R.id.ansCardLayout, "field \'ansCardLayout\' and method 'onViewClicked\'");
    target.ansCardLayout = Utils.castView(view1,R.id.ansCardLayout, "field 'ansCardLayout'", LinearLayout.class);
    viewAnsCardLayout = view1;
      view1.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
              target.onViewClicked(p0);
          }
      });
    target.inhourIcon = Utils.findRequiredViewAsType(source, R.id.inhourIcon, "field 'inhourIcon'", StudyIconTextView.class);
    target.countdownView = Utils.findRequiredViewAsType(source, R.id.countdownView, "field 'countdownView'", CountdownView.class);
    target.inhourLayout = Utils.findRequiredViewAsType(source, R.id.inhourLayout, "field 'inhourLayout'", LinearLayout.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", RelativeLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", CustomViewPager.class);
  }

  @Override
  public void unbind() {
    StudyExamDoActivity target = this.target;
    // Calling unbind a second time throws instead of touching the listener views, which are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backLayout = null;
    target.ansCardIcon = null;
    target.topicNum = null;
    target.ansCardLayout = null;
    target.inhourIcon = null;
    target.countdownView = null;
    target.inhourLayout = null;
    target.titleLayout = null;
    target.viewPager = null;

    // Listeners are cleared through the kept raw views, because the typed fields on the activity
    // were just set to null.
    viewBackLayout.setOnClickListener(null);
    viewBackLayout = null;
      viewAnsCardLayout.setOnClickListener(null);
      viewAnsCardLayout = null;

  }
}
