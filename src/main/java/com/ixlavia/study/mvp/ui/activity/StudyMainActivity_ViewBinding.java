/*
 * Binds StudyMainActivity's seven view fields to its layout and wires the five clickable ones
 * (back, customer service and the three tab buttons) to the activity's onClick through
 * DebouncingOnClickListener, which ignores clicks that arrive too close together. Each clickable
 * view is also kept in a private field so unbind can remove its listener. unbind first nulls the
 * activity's fields, then detaches those listeners and drops the kept views.
 */
package com.ixlavia.study.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlavia.study.R;

public class StudyMainActivity_ViewBinding implements Unbinder {
  private StudyMainActivity target;

  /**
   * These five fields exist only so unbind can reach the same views and clear their click
   * listeners.
   */
  private View view2145;

  private View view2232;

  private View view2687;

  private View view2688;

  private View view2686;

  @UiThread
  public StudyMainActivity_ViewBinding(StudyMainActivity target) {
    // Uses the decor view as the search root, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudyMainActivity_ViewBinding(final StudyMainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; castView then checks the type and names the
    // field in its error message.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2145 = view;
    // Every clickable view forwards to the same target.onClick, which branches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.customer_service, "field 'customerService' and method 'onClick'");
    target.customerService = Utils.castView(view, R.id.customer_service, "field 'customerService'", LinearLayout.class);
    view2232 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tab_rb_course, "field 'tabRbCourse' and method 'onClick'");
    target.tabRbCourse = Utils.castView(view, R.id.tab_rb_course, "field 'tabRbCourse'", RadioButton.class);
    view2687 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_rb_tool, "field 'tabRbTool' and method 'onClick'");
    target.tabRbTool = Utils.castView(view, R.id.tab_rb_tool, "field 'tabRbTool'", RadioButton.class);
    view2688 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_rb_condition, "field 'tabRbCondition' and method 'onClick'");
    target.tabRbCondition = Utils.castView(view, R.id.tab_rb_condition, "field 'tabRbCondition'", RadioButton.class);
    view2686 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StudyMainActivity target = this.target;
    // A second unbind throws rather than touching references that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.customerService = null;
    target.titleBar = null;
    target.tabRbCourse = null;
    target.tabRbTool = null;
    target.tabRbCondition = null;

    // Removing the listeners releases the anonymous listeners, which hold the captured target
    // activity.
    view2145.setOnClickListener(null);
    view2145 = null;
    view2232.setOnClickListener(null);
    view2232 = null;
    view2687.setOnClickListener(null);
    view2687 = null;
    view2688.setOnClickListener(null);
    view2688 = null;
    view2686.setOnClickListener(null);
    view2686 = null;
  }
}
