/*
 * Connects the four tab menu views of a SecondaryActivity to its onViewClicked handler and undoes
 * that link on unbind. The one-argument constructor searches the whole window decor view; the
 * two-argument one searches a given root. Each view is kept in a field only so unbind can remove
 * its listener later. unbind works once, and a second call throws IllegalStateException.
 */
package com.ixlavia.vocational.mvp.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlavia.vocational.R;

public class SecondaryActivity_ViewBinding implements Unbinder {
  private SecondaryActivity target;

  private View tabHomeView;
  private View tabClassifyView;
  private View tabLearnView;
  private View tabMeView;

  public SecondaryActivity_ViewBinding(SecondaryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SecondaryActivity_ViewBinding(final SecondaryActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found under source. The description names the
    // method that needs the view.
    view = Utils.findRequiredView(source, R.id.tab_home, "method 'onViewClicked'");
    tabHomeView = view;
    // DebouncingOnClickListener ignores repeated clicks that arrive in quick succession, so a
    // double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so onViewClicked can branch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_classify, "method 'onViewClicked'");
    tabClassifyView = view;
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
  @CallSuper
  public void unbind() {
    // target also serves as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing each listener drops the anonymous listener's reference to the activity, and
    // clearing the field drops the view.
    tabHomeView.setOnClickListener(null);
    tabHomeView = null;
    tabClassifyView.setOnClickListener(null);
    tabClassifyView = null;
    tabLearnView.setOnClickListener(null);
    tabLearnView = null;
    tabMeView.setOnClickListener(null);
    tabMeView = null;
  }
}
