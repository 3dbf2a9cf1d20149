/*
 * Links LearnExamEnrollResultActivity's title bar and button fields to layout views and routes the
 * button's clicks to onViewClicked. The button view is kept in btBrowseCourseView so that unbind
 * can detach its listener. unbind clears both fields and the listener, and it may run only once.
 */
package com.ixlavia.learnservice.mvp.ui.activity;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlavia.learnservice.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class LearnExamEnrollResultActivity_ViewBinding implements Unbinder {
  private LearnExamEnrollResultActivity target;

  private View btBrowseCourseView;

  @UiThread
  public LearnExamEnrollResultActivity_ViewBinding(LearnExamEnrollResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LearnExamEnrollResultActivity_ViewBinding(final LearnExamEnrollResultActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
    // The description names both the field and the method, so a missing view produces an error
    // that mentions both.
    view = Utils.findRequiredView(source, R.id.bt_browseCourse, "field 'btBrowseCourse' and method 'onViewClicked'");
    target.btBrowseCourse = Utils.castView(view, R.id.bt_browseCourse, "field 'btBrowseCourse'", Button.class);
    btBrowseCourseView = view;
    // The debouncing listener drops rapid repeat clicks, so onViewClicked runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LearnExamEnrollResultActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.btBrowseCourse = null;

    // Removing the listener drops the only reference from the button back to the activity.
    btBrowseCourseView.setOnClickListener(null);
    btBrowseCourseView = null;
  }
}
