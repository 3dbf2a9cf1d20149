/*
 * Binds the questionType, questionContent and recyclerView fields of StudyVideoWhetherFragment to
 * views found by id under the root view, and sets them back to null on unbind.
 */
package com.ixlavia.study.mvp.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlavia.study.R;

public class StudyVideoWhetherFragment_ViewBinding implements Unbinder {
  private StudyVideoWhetherFragment target;

  @UiThread
  public StudyVideoWhetherFragment_ViewBinding(StudyVideoWhetherFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view's type differs, naming the field in the
    // message, so the layout must contain all three views.
    target.questionType = Utils.findRequiredViewAsType(source, R.id.questionType, "field 'questionType'", TextView.class);
    target.questionContent = Utils.findRequiredViewAsType(source, R.id.questionContent, "field 'questionContent'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    StudyVideoWhetherFragment target = this.target;
    // A second unbind throws. target is cleared before the fields, so the binding no longer holds
    // the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.questionType = null;
    target.questionContent = null;
    target.recyclerView = null;
  }
}
