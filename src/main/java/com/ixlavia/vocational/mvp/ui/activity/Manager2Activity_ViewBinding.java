/*
 * Attaches a click listener to each of Manager2Activity's four tab views that passes the clicked
 * view to onViewClicked. No activity fields are written, so unbind only has to clear the
 * listeners, which are reached through this object's view fields.
 */
package com.ixlavia.vocational.mvp.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlavia.vocational.R;

public class Manager2Activity_ViewBinding implements Unbinder {
  private Manager2Activity target;

  private View view2131297968;

  private View view2131297969;

  private View view2131297965;

  private View view2131297970;

  public Manager2Activity_ViewBinding(Manager2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The four views are looked up in tab order from home to me; a missing id throws and leaves the
   * earlier listeners attached.
   */
  public Manager2Activity_ViewBinding(final Manager2Activity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tab_home, "method 'onViewClicked'");
    view2131297968 = view;
    // The debouncing listener ignores a click that follows an accepted one too quickly, so a fast
    // double tap switches the tab only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_learn, "method 'onViewClicked'");
    view2131297969 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_cognizance, "method 'onViewClicked'");
    view2131297965 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_me, "method 'onViewClicked'");
    view2131297970 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Manager2Activity target = this.target;
    // A second unbind finds target null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing the listeners drops their captured reference to the activity.
    view2131297968.setOnClickListener(null);
    view2131297968 = null;
    view2131297969.setOnClickListener(null);
    view2131297969 = null;
    view2131297965.setOnClickListener(null);
    view2131297965 = null;
    view2131297970.setOnClickListener(null);
    view2131297970 = null;
  }
}
