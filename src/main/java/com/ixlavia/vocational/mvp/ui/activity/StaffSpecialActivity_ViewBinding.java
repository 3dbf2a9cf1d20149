/*
 * Connects the three tab buttons of StaffSpecialActivity to onViewClicked and detaches them on
 * unbind. Each button gets a DebouncingOnClickListener, which drops clicks that come too close
 * together. The views are kept in fields only so unbind can remove their listeners.
 */
package com.ixlavia.vocational.mvp.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlavia.vocational.R;

public class StaffSpecialActivity_ViewBinding implements Unbinder {
  private StaffSpecialActivity target;

  private View tabHomeView;

  private View tabLearnView;

  private View tabMeView;

  public StaffSpecialActivity_ViewBinding(StaffSpecialActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StaffSpecialActivity_ViewBinding(final StaffSpecialActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, so all three buttons must
    // exist.
    view = Utils.findRequiredView(source, R.id.tab_home, "method 'onViewClicked'");
    tabHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_learn, "method 'onViewClicked'");
    tabLearnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_me, "method 'onViewClicked'");
    tabMeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Unbind may run only once. It clears target first, then removes each listener so the buttons
    // no longer call into the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    tabHomeView.setOnClickListener(null);
    tabHomeView = null;
    tabLearnView.setOnClickListener(null);
    tabLearnView = null;
    tabMeView.setOnClickListener(null);
    tabMeView = null;
  }
}
