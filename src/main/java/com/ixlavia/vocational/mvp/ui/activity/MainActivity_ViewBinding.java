/*
 * Wires MainActivity's five bottom tab radio buttons. Each button is found in the root view, cast,
 * stored in an activity field and given a click listener that forwards the clicked view to
 * onViewClicked. The same views are kept here as well, so unbind can clear the activity's fields
 * and take every listener off again.
 */
package com.ixlavia.vocational.mvp.ui.activity;

import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlavia.vocational.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Kept only so unbind can reach the home tab and detach its listener; the four fields after it
   * do the same for the learn, elective, subsidy and me tabs.
   */
  private View view2131297968;

  private View view2131297969;

  private View view2131297966;

  private View view2131297976;

  private View view2131297970;

  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Views are bound in tab order from home to me; if any required view is absent or of another
   * type the call throws, and the fields and listeners set before it stay in place.
   */
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // The description string names both the field and the method, so a lookup failure message says
    // which binding needed the view.
    view = Utils.findRequiredView(source, R.id.tab_home, "field 'tabHome' and method 'onViewClicked'");
    target.tabHome = Utils.castView(view, R.id.tab_home, "field 'tabHome'", RadioButton.class);
    view2131297968 = view;
    // Clicks that arrive in quick succession after an accepted one are ignored, which guards
    // onViewClicked against double taps.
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
    MainActivity target = this.target;
    // Nulling target marks the binding as spent, and a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabHome = null;
    target.tabLearn = null;
    target.tabElective = null;
    target.tabSubsidy = null;
    target.tabMe = null;

    // Detaching the listeners breaks the link from each tab view back to the activity that the
    // anonymous listeners hold.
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
