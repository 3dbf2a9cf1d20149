/*
 * Binds the question fragment's list and loading views by id from the inflated layout into its
 * annotated fields. unbind clears them so the fragment no longer refers to the destroyed views. A
 * second unbind throws, because the target reference is nulled on the first.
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

public class CourseDetailQuestionFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind.
   */
  private CourseDetailQuestionFragment target;

  @UiThread
  public CourseDetailQuestionFragment_ViewBinding(CourseDetailQuestionFragment target,
      View source) {
    this.target = target;

    // Both lookups throw when the id is missing or the view is not of the expected class.
    target.questionRecycler = Utils.findRequiredViewAsType(source, R.id.questionRecycler, "field 'questionRecycler'", RecyclerView.class);
    target.questionLoading = Utils.findRequiredViewAsType(source, R.id.questionLoading, "field 'questionLoading'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseDetailQuestionFragment target = this.target;
    // Reaching here with a null target means unbind was already called.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled after the guard, so each binding releases its views exactly once.
    target.questionRecycler = null;
    target.questionLoading = null;
  }
}
