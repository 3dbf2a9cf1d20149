/*
 * Finds StudyVideoTopicsActivity's title bar, check button and loading layout under a source view
 * and assigns them to the activity's fields. A tap on the button calls onViewClicked. The
 * constructor must run before unbind, and unbind clears the fields and the click listener and may
 * run only once.
 */
package com.ixlavia.study.mvp.ui.activity;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlavia.study.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import ezy.ui.layout.LoadingLayout;

public class StudyVideoTopicsActivity_ViewBinding implements Unbinder {
  private StudyVideoTopicsActivity target;

  /**
   * Kept so unbind can detach the click listener it set on this button.
   */
  private View view7f0b00c0;

  public StudyVideoTopicsActivity_ViewBinding(StudyVideoTopicsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StudyVideoTopicsActivity_ViewBinding(final StudyVideoTopicsActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
    view = Utils.findRequiredView(source, R.id.checkBtn, "field 'checkBtn' and method 'onViewClicked'");
    target.checkBtn = Utils.castView(view, R.id.checkBtn, "field 'checkBtn'", Button.class);
    view7f0b00c0 = view;
    // DebouncingOnClickListener drops a second tap that arrives before its reset, so a double tap
    // does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    StudyVideoTopicsActivity target = this.target;
    // target was nulled by the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.checkBtn = null;
    target.loading = null;

    // The listener holds the activity, so it is removed here so the view no longer references the
    // activity.
    view7f0b00c0.setOnClickListener(null);
    view7f0b00c0 = null;
  }
}
