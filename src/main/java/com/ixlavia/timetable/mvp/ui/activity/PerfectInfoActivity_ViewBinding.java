/*
 * Binds only PerfectInfoActivity's title bar from a root view and throws if it is absent. unbind
 * clears it and must not run twice.
 */
package com.ixlavia.timetable.mvp.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlavia.timetable.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class PerfectInfoActivity_ViewBinding implements Unbinder {
  private PerfectInfoActivity target;

  public PerfectInfoActivity_ViewBinding(PerfectInfoActivity target) {
    // The root is the window's decor view, so binding must come after the content is set.
    this(target, target.getWindow().getDecorView());
  }

  public PerfectInfoActivity_ViewBinding(PerfectInfoActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
  }

  @Override
  public void unbind() {
    PerfectInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
  }
}
