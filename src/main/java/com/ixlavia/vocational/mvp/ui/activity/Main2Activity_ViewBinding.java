/*
 * Binds Main2Activity's five bottom tab radio buttons into its fields and gives each one a click
 * listener that passes the clicked view to the activity's onViewClicked handler. Each view is also
 * kept in a field of this object so that unbind can detach its listener later. The constructor
 * binds everything, and unbind reverses it once and must not be called twice.
 */
package com.ixlavia.vocational.mvp.ui.activity;

import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlavia.vocational.R;

public class Main2Activity_ViewBinding implements Unbinder {
  private Main2Activity target;

  /**
   * Holds the home tab view so unbind can remove its click listener; the view fields below play
   * the same role for their own tabs.
   */
  private View view2131297968;

  private View view2131297969;

  private View view2131297966;

  private View view2131297976;

  private View view2131297970;

  public Main2Activity_ViewBinding(Main2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The target is final because each anonymous listener captures it; a missing tab id or a view
   * that is not a RadioButton makes the lookup throw, and binding stops partway.
   */
  public Main2Activity_ViewBinding(final Main2Activity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tab_home, "field 'tabHome' and method 'onViewClicked'");
    target.tabHome = Utils.castView(view, R.id.tab_home, "field 'tabHome'", RadioButton.class);
    view2131297968 = view;
    // The debouncing listener ignores clicks that follow an accepted one too quickly, so a double
    // tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_learn, "field 'tabLearn' and method 'onViewClicked'");
    target.tabLearn = Utils.castView(view, R.id.tab_learn, "field 'tabLearn'", RadioButton.class);
    view2131297969 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_elective, "field 'tabElective' and method 'onViewClicked'");
    target.tabElective = Utils.castView(view, R.id.tab_elective, "field 'tabElective'", RadioButton.class);
    view2131297966 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_subsidy, "field 'tabSubsidy' and method 'onViewClicked'");
    target.tabSubsidy = Utils.castView(view, R.id.tab_subsidy, "field 'tabSubsidy'", RadioButton.class);
    view2131297976 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_me, "field 'tabMe' and method 'onViewClicked'");
    target.tabMe = Utils.castView(view, R.id.tab_me, "field 'tabMe'", RadioButton.class);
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
    Main2Activity target = this.target;
    // Clearing target first makes a second unbind throw instead of touching views that are already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabHome = null;
    target.tabLearn = null;
    target.tabElective = null;
    target.tabSubsidy = null;
    target.tabMe = null;

    // Removing each listener drops the anonymous listener and, with it, its captured reference to
    // the activity.
    view2131297968.setOnClickListener(null);
    view2131297968 = null;
    view2131297969.setOnClickListener(null);
    view2131297969 = null;
    view2131297966.setOnClickListener(null);
    view2131297966 = null;
    view2131297976.setOnClickListener(null);
    view2131297976 = null;
    view2131297970.setOnClickListener(null);
    view2131297970 = null;
  }
}
