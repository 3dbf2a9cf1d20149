/*
 * Looks up ShowVideoPicActivity's title bar and view pager in a root view and stores them in its
 * fields. No listeners are attached here; unbind() only clears the two fields, and a second call
 * throws.
 */
package com.ixlavia.vocational.mvp.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlavia.vocational.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class ShowVideoPicActivity_ViewBinding implements Unbinder {
  private ShowVideoPicActivity target;

  @UiThread
  public ShowVideoPicActivity_ViewBinding(ShowVideoPicActivity target) {
    // Binding against the decor view lets the lookups find both ids anywhere in the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShowVideoPicActivity_ViewBinding(ShowVideoPicActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowVideoPicActivity target = this.target;
    // target is nulled first, so a repeated unbind() is caught by this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.viewPager = null;
  }
}
