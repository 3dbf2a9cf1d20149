/*
 * Binds the title bar field of DreamMainActivity and sends clicks on the two tab views to
 * onViewClicked. The tab views are kept in fields so that unbind can remove their listeners.
 * unbind may run only once; a second call throws.
 */
package com.ixlavia.vocational.mvp.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlavia.vocational.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class DreamMainActivity_ViewBinding implements Unbinder {
  private DreamMainActivity target;

  private View tabFindView;

  private View tabMeView;

  @UiThread
  public DreamMainActivity_ViewBinding(DreamMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DreamMainActivity_ViewBinding(final DreamMainActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tab_find, "method 'onViewClicked'");
    tabFindView = view;
    // DebouncingOnClickListener ignores further clicks until it is re-enabled on the main thread,
    // so a quick double tap calls onViewClicked once.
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
    DreamMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;

    // Removing the listeners drops the anonymous listener objects, which each hold the activity.
    tabFindView.setOnClickListener(null);
    tabFindView = null;
    tabMeView.setOnClickListener(null);
    tabMeView = null;
  }
}
