/*
 * Binds IMGroupMembersActivity's title bar, list, loading layout and side bar fields to views in
 * its layout by id and type, and releases them again. Binding throws when any of the four views is
 * missing or of another type. unbind nulls all four fields and can run only once, because a second
 * call finds target cleared and throws.
 */
package com.ixlavia.im.mvp.ui.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlavia.commonres.SideBar;
import com.ixlavia.im.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import ezy.ui.layout.LoadingLayout;

public class IMGroupMembersActivity_ViewBinding implements Unbinder {
  private IMGroupMembersActivity target;

  @UiThread
  public IMGroupMembersActivity_ViewBinding(IMGroupMembersActivity target) {
    // The single-argument form searches from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IMGroupMembersActivity_ViewBinding(IMGroupMembersActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    target.sidrbar = Utils.findRequiredViewAsType(source, R.id.sidrbar, "field 'sidrbar'", SideBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IMGroupMembersActivity target = this.target;
    // target doubles as the already-unbound marker, so the check has to come before it is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.recyclerView = null;
    target.loading = null;
    target.sidrbar = null;
  }
}
