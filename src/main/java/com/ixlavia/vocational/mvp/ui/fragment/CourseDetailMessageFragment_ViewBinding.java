/*
 * Looks up the fragment's list and loading views by id in the inflated layout and assigns them to
 * its bound fields. unbind clears those fields again. After the first unbind the target is gone,
 * so a second call throws.
 */
package com.ixlavia.vocational.mvp.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlavia.vocational.R;

import ezy.ui.layout.LoadingLayout;

public class CourseDetailMessageFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which nulls it and marks this binding as cleared.
   */
  private CourseDetailMessageFragment target;

  @UiThread
  public CourseDetailMessageFragment_ViewBinding(CourseDetailMessageFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view has another type, so the
    // layout must contain both ids with these classes.
    target.messageRecycler = Utils.findRequiredViewAsType(source, R.id.messageRecycler, "field 'messageRecycler'", RecyclerView.class);
    target.messageLoading = Utils.findRequiredViewAsType(source, R.id.messageLoading, "field 'messageLoading'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseDetailMessageFragment target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to the destroyed views.
    target.messageRecycler = null;
    target.messageLoading = null;
  }
}
