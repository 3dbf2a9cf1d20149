/*
 * Binds GkLearnFragment's oucMain frame from the given root and nulls it on unbind, which may be
 * called only once.
 */
package com.ixlavia.vocational.mvp.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlavia.vocational.R;

public class GkLearnFragment_ViewBinding implements Unbinder {
  private GkLearnFragment target;

  @UiThread
  public GkLearnFragment_ViewBinding(GkLearnFragment target, View source) {
    this.target = target;

    // Throws an IllegalStateException if the layout lacks oucMain or it is not a FrameLayout, so
    // the child transactions always have a container.
    target.oucMain = Utils.findRequiredViewAsType(source, R.id.oucMain, "field 'oucMain'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GkLearnFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.oucMain = null;
  }
}
