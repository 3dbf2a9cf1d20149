/*
 * Binds the title bar, explanation text and start button of a StudyExamExplainActivity and sends
 * start-button clicks to its no-argument onViewClicked. unbind nulls the three fields and removes
 * the listener, and it may run only once.
 */
package com.ixlavia.study.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlavia.study.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class StudyExamExplainActivity_ViewBinding implements Unbinder {
  private StudyExamExplainActivity target;

  private View viewStartBtn;

  /**
   * Uses the activity's decor view as the root, so its layout must already be inflated.
   */
  public StudyExamExplainActivity_ViewBinding(StudyExamExplainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StudyExamExplainActivity_ViewBinding(final StudyExamExplainActivity target, View source) {
    this.target = target;

      target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
      target.testingExplainContent = Utils.findRequiredViewAsType(source, R.id.testing_explain_content, "field 'testingExplainContent'", TextView.class);
      View view;
      view = Utils.findRequiredView(source, R.id.startBtn, "field 'startBtn' and method 'onViewClicked'");
      target.startBtn = Utils.castView(view,R.id.startBtn, "field 'startBtn'", Button.class);
      // Kept so that unbind can detach the listener after the startBtn field has been cleared.
      viewStartBtn = view;
      // Debounced, so fast repeated taps start the exam screen only once.
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
              target.onViewClicked();
          }
      });
  }

  @Override
  public void unbind() {
    StudyExamExplainActivity target = this.target;
    // Guards against a second unbind, which would otherwise reach the already-cleared button
    // reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

      target.titleBar = null;
      target.testingExplainContent = null;
      target.startBtn = null;

      viewStartBtn.setOnClickListener(null);
      viewStartBtn = null;
  }
}
