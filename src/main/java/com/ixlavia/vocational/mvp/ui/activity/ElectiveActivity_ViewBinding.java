/*
 * Binds the required title bar of ElectiveActivity, searching from the window's decor view unless
 * a root view is given, and clears it on unbind.
 */
package com.ixlavia.vocational.mvp.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlavia.vocational.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class ElectiveActivity_ViewBinding implements Unbinder {
  private ElectiveActivity target;

  @UiThread
  public ElectiveActivity_ViewBinding(ElectiveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ElectiveActivity_ViewBinding(ElectiveActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ElectiveActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
  }
}
