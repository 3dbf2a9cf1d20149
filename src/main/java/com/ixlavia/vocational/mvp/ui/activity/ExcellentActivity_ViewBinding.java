/*
 * Connects ExcellentActivity's three tab menu buttons to its onViewClicked handler, and unbind
 * removes that link again. The constructor finds each required view in the source view, keeps a
 * reference to it and installs a debouncing click listener that forwards the clicked view. unbind
 * clears the listeners and the references.
 */
package com.ixlavia.vocational.mvp.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlavia.vocational.R;

public class ExcellentActivity_ViewBinding implements Unbinder {
  private ExcellentActivity target;

  private View tabHomeView;

  private View tabLearnView;

  private View tabMeView;

  public ExcellentActivity_ViewBinding(ExcellentActivity target) {
    // With no explicit source, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ExcellentActivity_ViewBinding(final ExcellentActivity target, View source) {
    this.target = target;

    View view;
    // A missing view fails here with an error naming the onViewClicked binding, rather than later
    // on click.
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
    // Bindings can be cleared only once; a second call throws.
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
