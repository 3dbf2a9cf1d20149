/*
 * Routes clicks on the main layout's three menu buttons to EnuoMainActivity.onViewClicked and
 * clears those listeners on unbind. No fields are assigned, because the activity looks up its own
 * views.
 */
package com.ixlavia.vocational.mvp.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlavia.vocational.R;

public class EnuoMainActivity_ViewBinding implements Unbinder {
  private EnuoMainActivity target;

  private View tabFindView;

  private View tabLearnView;

  private View tabMeView;

  public EnuoMainActivity_ViewBinding(EnuoMainActivity target) {
    // Searches the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public EnuoMainActivity_ViewBinding(final EnuoMainActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tab_find, "method 'onViewClicked'");
    tabFindView = view;
    // Each button gets its own debounced listener; all three call the same onViewClicked, which
    // tells them apart by id.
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
    EnuoMainActivity target = this.target;
    // Unbinding twice fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    tabFindView.setOnClickListener(null);
    tabFindView = null;
    tabLearnView.setOnClickListener(null);
    tabLearnView = null;
    tabMeView.setOnClickListener(null);
    tabMeView = null;
  }
}
