/*
 * Binds PerfectFailureActivity's title bar, three result text views and resubmit button from a
 * root view, and sends resubmit taps to its no-argument onViewClicked. unbind nulls the fields and
 * detaches the listener, and it may run only once.
 */
package com.ixlavia.timetable.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlavia.timetable.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class PerfectFailureActivity_ViewBinding implements Unbinder {
  private PerfectFailureActivity target;

  /**
   * Kept only so that unbind can detach this view's listener.
   */
  private View submitAgainView;

  public PerfectFailureActivity_ViewBinding(PerfectFailureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PerfectFailureActivity_ViewBinding(final PerfectFailureActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
    target.tvFailureReason = Utils.findRequiredViewAsType(source, R.id.tv_failure_reason, "field 'tvFailureReason'", TextView.class);
    target.tvCheckPerson = Utils.findRequiredViewAsType(source, R.id.tv_check_person, "field 'tvCheckPerson'", TextView.class);
    target.tvCheckDate = Utils.findRequiredViewAsType(source, R.id.tv_check_date, "field 'tvCheckDate'", TextView.class);
    // Found as a plain View so that one reference serves both the typed field and the listener.
    view = Utils.findRequiredView(source, R.id.btn_submit_again, "field 'btnSubmitAgain' and method 'onViewClicked'");
    target.btnSubmitAgain = Utils.castView(view, R.id.btn_submit_again, "field 'btnSubmitAgain'", Button.class);
    submitAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is dropped because the target's handler takes no argument.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PerfectFailureActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvFailureReason = null;
    target.tvCheckPerson = null;
    target.tvCheckDate = null;
    target.btnSubmitAgain = null;

    // Detaching the listener releases the activity reference that the listener captured.
    submitAgainView.setOnClickListener(null);
    submitAgainView = null;
  }
}
