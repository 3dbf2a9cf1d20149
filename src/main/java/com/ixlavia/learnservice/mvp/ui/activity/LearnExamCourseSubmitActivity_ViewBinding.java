/*
 * Looks up the registration screen's title bar, three text views and next button by id and stores
 * them in the activity's fields. It also routes clicks on the button to onViewClicked through a
 * debouncing listener. unbind nulls every field and removes the listener again. The one-argument
 * constructor searches the activity's decor view.
 */
package com.ixlavia.learnservice.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlavia.learnservice.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class LearnExamCourseSubmitActivity_ViewBinding implements Unbinder {
  private LearnExamCourseSubmitActivity target;

  /**
   * Kept separately so unbind can detach the click listener after target's fields have been
   * cleared.
   */
  private View btNextView;

  public LearnExamCourseSubmitActivity_ViewBinding(LearnExamCourseSubmitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LearnExamCourseSubmitActivity_ViewBinding(final LearnExamCourseSubmitActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
    target.examCourseNames = Utils.findRequiredViewAsType(source, R.id.examCourse_names, "field 'examCourseNames'", TextView.class);
    target.examCourseExamStyle = Utils.findRequiredViewAsType(source, R.id.examCourse_examStyle, "field 'examCourseExamStyle'", TextView.class);
    target.examCourseExamFee = Utils.findRequiredViewAsType(source, R.id.examCourse_examFee, "field 'examCourseExamFee'", TextView.class);
    // The button is found once and cast separately, so the same view is used both for the btNext
    // field and for the click listener.
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onViewClicked'");
    target.btNext = Utils.castView(view, R.id.bt_next, "field 'btNext'", Button.class);
    btNextView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so one rapid double
    // tap does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LearnExamCourseSubmitActivity target = this.target;
    // A second unbind call throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.examCourseNames = null;
    target.examCourseExamStyle = null;
    target.examCourseExamFee = null;
    target.btNext = null;

    // Removing the listener releases the anonymous class that holds the activity.
    btNextView.setOnClickListener(null);
    btNextView = null;
  }
}
