/*
 * Connects StudyNoteListItemFragment's list, refresh layout and loading layout fields to views in
 * an inflated layout by id, and clears them again on unbind. A binding can be cleared only once; a
 * second unbind throws.
 */
package com.ixlavia.study.mvp.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlavia.study.R;

import ezy.ui.layout.LoadingLayout;

public class StudyNoteListItemFragment_ViewBinding implements Unbinder {
  private StudyNoteListItemFragment target;

  @UiThread
  public StudyNoteListItemFragment_ViewBinding(StudyNoteListItemFragment target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field if the id is absent or the view has
    // another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudyNoteListItemFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first makes any later unbind fail at once.
    this.target = null;

    target.recyclerView = null;
    target.refresh = null;
    target.loading = null;
  }
}
