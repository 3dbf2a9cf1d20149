/*
 * Connects a StudyPracticeExplainActivity to its layout. The title bar and start button are found
 * under a root view and stored in the activity, and debounced start button clicks call
 * onViewClicked. unbind clears both fields and the listener, and it throws if called again.
 */
package com.ixlavia.study.mvp.ui.activity;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlavia.study.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class StudyPracticeExplainActivity_ViewBinding implements Unbinder {
  private StudyPracticeExplainActivity target;

  private View startBtnView;

  public StudyPracticeExplainActivity_ViewBinding(StudyPracticeExplainActivity target) {
    // The decor view root means the layout must already be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public StudyPracticeExplainActivity_ViewBinding(final StudyPracticeExplainActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
    view = Utils.findRequiredView(source, R.id.startBtn, "field 'startBtn' and method 'onViewClicked'");
    target.startBtn = Utils.castView(view, R.id.startBtn, "field 'startBtn'", Button.class);
    startBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    StudyPracticeExplainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.startBtn = null;

    // Detaching the listener drops its captured reference to the activity.
    startBtnView.setOnClickListener(null);
    startBtnView = null;
  }
}
