/*
 * Binds the teacher fragment's recycler view and loading layout by id when constructed, and nulls
 * both fields in unbind. The fragment's initData uses both fields, so binding must come first, and
 * unbinding a second time throws.
 */
package com.ixlavia.study.mvp.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlavia.study.R;

import ezy.ui.layout.LoadingLayout;

public class StudyTeacherFragment_ViewBinding implements Unbinder {
  private StudyTeacherFragment target;

  @UiThread
  public StudyTeacherFragment_ViewBinding(StudyTeacherFragment target, View source) {
    this.target = target;

    // Throws here if either id is missing or its view is not of the given class.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudyTeacherFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Reset before the fields are cleared, so a repeated unbind reaches the exception above.
    this.target = null;

    target.recyclerView = null;
    target.loading = null;
  }
}
