/*
 * Butter Knife binding for the tab activity. It binds the cognizance radio button to its field and
 * attaches a debounced click listener to all five tab buttons, each of which calls onViewClicked
 * with the clicked view. unbind clears the field and every listener. Each lookup throws if its id
 * is missing from the layout.
 */
package com.ixlavia.vocational.mvp.ui.activity;

import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlavia.vocational.R;

public class CollegeActivity_ViewBinding implements Unbinder {
  private CollegeActivity target;

  /**
   * One view reference per tab button is kept so unbind can remove each listener.
   */
  private View cognizanceView;

  private View homeView;

  private View learnView;

  private View messageView;

  private View meView;

  public CollegeActivity_ViewBinding(CollegeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CollegeActivity_ViewBinding(final CollegeActivity target, View source) {
    this.target = target;

    View view;
    // Only the cognizance button is both a field and a click target; the other four only get click
    // listeners.
    view = Utils.findRequiredView(source, R.id.tab_cognizance, "field 'cognizance' and method 'onViewClicked'");
    target.cognizance = Utils.castView(view, R.id.tab_cognizance, "field 'cognizance'", RadioButton.class);
    cognizanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The same pattern repeats for home, learn, message and me.
    view = Utils.findRequiredView(source, R.id.tab_home, "method 'onViewClicked'");
    homeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_learn, "method 'onViewClicked'");
    learnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_message, "method 'onViewClicked'");
    messageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_me, "method 'onViewClicked'");
    meView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CollegeActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cognizance = null;

    // Each listener is cleared and its reference dropped, so no tab click can reach the released
    // activity.
    cognizanceView.setOnClickListener(null);
    cognizanceView = null;
    homeView.setOnClickListener(null);
    homeView = null;
    learnView.setOnClickListener(null);
    learnView = null;
    messageView.setOnClickListener(null);
    messageView = null;
    meView.setOnClickListener(null);
    meView = null;
  }
}
