/*
 * Binds the fragment's four view fields to views looked up by id under a given root, and clears
 * them again on unbind. Each lookup must find a view of the stated type, or it fails with an error
 * that names the field.
 */
package com.ixlavia.study.mvp.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlavia.study.R;

import ezy.ui.layout.LoadingLayout;

public class StudyDiscussionReplyFragment_ViewBinding implements Unbinder {
  private StudyDiscussionReplyFragment target;

  public StudyDiscussionReplyFragment_ViewBinding(StudyDiscussionReplyFragment target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.addEdit = Utils.findRequiredViewAsType(source, R.id.addEdit, "field 'addEdit'", EditText.class);
    target.addComment = Utils.findRequiredViewAsType(source, R.id.addComment, "field 'addComment'", LinearLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    StudyDiscussionReplyFragment target = this.target;
    // Unbinding works once: target is nulled, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to the old view tree.
    target.recyclerView = null;
    target.addEdit = null;
    target.addComment = null;
    target.loading = null;
  }
}
