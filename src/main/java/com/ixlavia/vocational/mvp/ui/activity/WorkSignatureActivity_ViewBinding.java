/*
 * Binds WorkSignatureActivity's title bar and motto field from a root view, by default the
 * window's decor view; a missing or mistyped view throws during binding. unbind clears both
 * fields, throws if called a second time, and there are no click listeners to detach.
 */
package com.ixlavia.vocational.mvp.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlavia.vocational.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.xw.repo.XEditText;

public class WorkSignatureActivity_ViewBinding implements Unbinder {
  private WorkSignatureActivity target;

  public WorkSignatureActivity_ViewBinding(WorkSignatureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WorkSignatureActivity_ViewBinding(WorkSignatureActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
    target.etWork = Utils.findRequiredViewAsType(source, R.id.etWork, "field 'etWork'", XEditText.class);
  }

  @Override
  public void unbind() {
    WorkSignatureActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.etWork = null;
  }
}
