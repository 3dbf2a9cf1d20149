/*
 * Binds the four required views of ElectiveVideoActivity from its layout, searching from the
 * window's decor view unless a root view is given, and clears the same fields on unbind.
 */
package com.ixlavia.vocational.mvp.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlavia.vocational.R;
import com.google.android.material.tabs.TabLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import ezy.ui.layout.LoadingLayout;

public class ElectiveVideoActivity_ViewBinding implements Unbinder {
  private ElectiveVideoActivity target;

  @UiThread
  public ElectiveVideoActivity_ViewBinding(ElectiveVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ElectiveVideoActivity_ViewBinding(ElectiveVideoActivity target, View source) {
    this.target = target;

    // A missing or mistyped view throws with the field name in the message, so all four ids must
    // be present in the layout.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ElectiveVideoActivity target = this.target;
    // Only the first unbind succeeds. It drops the target reference before clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tabLayout = null;
    target.recyclerView = null;
    target.loading = null;
  }
}
