/*
 * Binds the activity's four view fields to views found by id and clears them again on unbind. The
 * one-argument constructor looks the views up in the decor view of the activity's window, so the
 * content view must already be set before it runs.
 */
package com.ixlavia.community.mvp.ui.activity;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlavia.community.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import ezy.ui.layout.LoadingLayout;

public class SnsCourseGroupMemberActivity_ViewBinding implements Unbinder {
  private SnsCourseGroupMemberActivity target;

  public SnsCourseGroupMemberActivity_ViewBinding(SnsCourseGroupMemberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SnsCourseGroupMemberActivity_ViewBinding(SnsCourseGroupMemberActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception if the id is missing or the view has the wrong type, and the
    // message names the field.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
    target.userRecyclerView = Utils.findRequiredViewAsType(source, R.id.userRecyclerView, "field 'userRecyclerView'", RecyclerView.class);
    target.groupRecyclerView = Utils.findRequiredViewAsType(source, R.id.groupRecyclerView, "field 'groupRecyclerView'", RecyclerView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    SnsCourseGroupMemberActivity target = this.target;
    // A binding can be cleared only once, and a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.userRecyclerView = null;
    target.groupRecyclerView = null;
    target.loading = null;
  }
}
