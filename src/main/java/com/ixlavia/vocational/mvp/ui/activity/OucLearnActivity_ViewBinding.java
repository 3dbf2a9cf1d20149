/*
 * Binds the learning activity's single FrameLayout, oucMain, by id from the given root view, and
 * clears it again on unbind. The one-argument constructor uses the window's decor view as that
 * root.
 */
package com.ixlavia.vocational.mvp.ui.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlavia.vocational.R;

public class OucLearnActivity_ViewBinding implements Unbinder {
  private OucLearnActivity target;

  public OucLearnActivity_ViewBinding(OucLearnActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OucLearnActivity_ViewBinding(OucLearnActivity target, View source) {
    this.target = target;

    target.oucMain = Utils.findRequiredViewAsType(source, R.id.oucMain, "field 'oucMain'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    OucLearnActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.oucMain = null;
  }
}
