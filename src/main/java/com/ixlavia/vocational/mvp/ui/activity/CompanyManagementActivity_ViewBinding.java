/*
 * Attaches click handlers for the three tab buttons of CompanyManagementActivity and removes them
 * in unbind. No activity fields are assigned here, since the activity finds its tab host and radio
 * group itself. The three views are kept only so that their listeners can be cleared later.
 */
package com.ixlavia.vocational.mvp.ui.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlavia.vocational.R;

public class CompanyManagementActivity_ViewBinding implements Unbinder {
  private CompanyManagementActivity target;

  private View homeTabView;
  private View learnTabView;
  private View meTabView;

  @UiThread
  public CompanyManagementActivity_ViewBinding(CompanyManagementActivity activity) {
    // Searches from the window's decor view, which covers the whole activity layout.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public CompanyManagementActivity_ViewBinding(final CompanyManagementActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id. The quoted text names the bound method in
    // that error.
    view = Utils.findRequiredView(source, R.id.tab_home, "method 'onViewClicked'");
    homeTabView = view;
    // Passes debounced clicks to onViewClicked, which picks the tab from the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_learn, "method 'onViewClicked'");
    learnTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_me, "method 'onViewClicked'");
    meTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * A second call throws IllegalStateException because target is already null. With no bound
   * fields, clearing only means dropping the three listeners.
   */
  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    homeTabView.setOnClickListener(null);
    homeTabView = null;
    learnTabView.setOnClickListener(null);
    learnTabView = null;
    meTabView.setOnClickListener(null);
    meTabView = null;
  }
}
