/*
 * Binds IMMainActivity's title bar and container fields to views in its layout, looking each up by
 * id and type, and nulls both again on unbind. Binding throws when either view is missing;
 * unbinding twice throws because target is cleared on the first call.
 */
package com.ixlavia.im.mvp.ui.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlavia.im.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class IMMainActivity_ViewBinding implements Unbinder {
  private IMMainActivity target;

  @UiThread
  public IMMainActivity_ViewBinding(IMMainActivity target) {
    // Without a root view, lookups start at the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IMMainActivity_ViewBinding(IMMainActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", CommonTitleBar.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IMMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mContainer = null;
  }
}
