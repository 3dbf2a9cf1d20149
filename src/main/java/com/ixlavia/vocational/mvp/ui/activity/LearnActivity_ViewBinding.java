/*
 * Finds the title bar under a root view, which is the decor view by default, stores it in
 * LearnActivity.titleBar, and nulls that field again on unbind.
 */
package com.ixlavia.vocational.mvp.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlavia.vocational.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class LearnActivity_ViewBinding implements Unbinder {
  private LearnActivity target;

  public LearnActivity_ViewBinding(LearnActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LearnActivity_ViewBinding(LearnActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
  }

  @Override
  public void unbind() {
    LearnActivity target = this.target;
    // Unbinding twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
  }
}
