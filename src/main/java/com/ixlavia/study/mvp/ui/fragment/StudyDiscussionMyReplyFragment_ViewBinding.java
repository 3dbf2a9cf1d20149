/*
 * Binds the reply fragment's RecyclerView and LoadingLayout fields from its inflated layout and
 * clears them on unbind.
 */
package com.ixlavia.study.mvp.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlavia.study.R;

import ezy.ui.layout.LoadingLayout;

public class StudyDiscussionMyReplyFragment_ViewBinding implements Unbinder {
  private StudyDiscussionMyReplyFragment target;

  public StudyDiscussionMyReplyFragment_ViewBinding(StudyDiscussionMyReplyFragment target,
      View source) {
    this.target = target;

    // Views are found by id in source; findRequiredViewAsType throws if one is missing or of
    // another type, naming the field in the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    StudyDiscussionMyReplyFragment target = this.target;
    // Only the first unbind succeeds; after that target is null and later calls throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields leaves the fragment's view references null until the views are bound
    // again.
    target.recyclerView = null;
    target.loading = null;
  }
}
