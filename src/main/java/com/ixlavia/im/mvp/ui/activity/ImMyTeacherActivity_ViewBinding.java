/*
 * Connects ImMyTeacherActivity's title bar, list and loading layout to views in its layout by id.
 * findRequiredViewAsType fails at once when a view is missing or of the wrong type. The
 * one-argument constructor searches the window's decor view, so the content view must already be
 * set. unbind clears all three fields.
 */
package com.ixlavia.im.mvp.ui.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlavia.im.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import ezy.ui.layout.LoadingLayout;

public class ImMyTeacherActivity_ViewBinding implements Unbinder {
  private ImMyTeacherActivity target;

  @UiThread
  public ImMyTeacherActivity_ViewBinding(ImMyTeacherActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImMyTeacherActivity_ViewBinding(ImMyTeacherActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImMyTeacherActivity target = this.target;
    // A second call to unbind throws, because target is set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.recyclerView = null;
    target.loading = null;
  }
}
