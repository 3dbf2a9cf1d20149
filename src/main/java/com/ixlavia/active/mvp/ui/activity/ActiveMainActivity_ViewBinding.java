/*
 * Binds the main screen's title bar into ActiveMainActivity's field and clears it on unbind. The
 * binding throws if the layout has no title bar view of that type, and a second unbind throws too.
 */
package com.ixlavia.active.mvp.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlavia.active.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class ActiveMainActivity_ViewBinding implements Unbinder {
  private ActiveMainActivity target;

  /**
   * Searches from the window's decor view, which covers the whole content.
   */
  public ActiveMainActivity_ViewBinding(ActiveMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActiveMainActivity_ViewBinding(ActiveMainActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
  }

  @Override
  public void unbind() {
    ActiveMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
  }
}
