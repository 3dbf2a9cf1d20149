/*
 * Links StudyVideoResultActivity's fields to the views in its layout and routes both button clicks
 * to onViewClicked. The constructor looks up each id under the root view and fails if a view is
 * missing or has another type. unbind clears the fields and detaches the click listeners, and it
 * may run only once.
 */
package com.ixlavia.study.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlavia.study.R;
import com.ixlavia.study.widget.StudyIconTextView;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import ezy.ui.layout.LoadingLayout;

public class StudyVideoResultActivity_ViewBinding implements Unbinder {
  private StudyVideoResultActivity target;

  /**
   * The button views are kept so that unbind can detach their listeners, which hold a reference to
   * the activity.
   */
  private View doaginBtnView;
  private View continueBtnView;

  public StudyVideoResultActivity_ViewBinding(StudyVideoResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StudyVideoResultActivity_ViewBinding(final StudyVideoResultActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
    target.doneIcon = Utils.findRequiredViewAsType(source, R.id.doneIcon, "field 'doneIcon'", StudyIconTextView.class);
    target.doneText = Utils.findRequiredViewAsType(source, R.id.doneText, "field 'doneText'", TextView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    // Looked up as a plain view first, so one lookup serves both the typed field and the listener.
    view = Utils.findRequiredView(source, R.id.doaginBtn, "field 'doaginBtn' and method 'onViewClicked'");
    target.doaginBtn = Utils.castView(view, R.id.doaginBtn, "field 'doaginBtn'", Button.class);
    doaginBtnView = view;
    // The debouncing listener forwards a click to onViewClicked and drops further clicks that
    // arrive before the main thread handles its next posted task.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.continueBtn, "field 'continueBtn' and method 'onViewClicked'");
    target.continueBtn = Utils.castView(view, R.id.continueBtn, "field 'continueBtn'", Button.class);
    continueBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StudyVideoResultActivity target = this.target;
    // Calling this a second time throws instead of clearing anything again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.doneIcon = null;
    target.doneText = null;
    target.loading = null;
    target.doaginBtn = null;
    target.continueBtn = null;

    // The stored views are used because the target's button fields were nulled just above.
    doaginBtnView.setOnClickListener(null);
    doaginBtnView = null;
    continueBtnView.setOnClickListener(null);
    continueBtnView = null;
  }
}
