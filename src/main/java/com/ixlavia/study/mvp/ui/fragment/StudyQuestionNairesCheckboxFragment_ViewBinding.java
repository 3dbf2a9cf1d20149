/*
 * Looks up the question type, question content and recycler view in the inflated layout by id and
 * stores them in the fragment's fields; unbind later sets those fields to null. Each lookup throws
 * if its view is missing or has a different type. unbind may run only once per binding.
 */
package com.ixlavia.study.mvp.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlavia.study.R;

public class StudyQuestionNairesCheckboxFragment_ViewBinding implements Unbinder {
  private StudyQuestionNairesCheckboxFragment target;

  public StudyQuestionNairesCheckboxFragment_ViewBinding(StudyQuestionNairesCheckboxFragment target,
      View source) {
    this.target = target;

    target.questionType = Utils.findRequiredViewAsType(source, R.id.questionType, "field 'questionType'", TextView.class);
    target.questionContent = Utils.findRequiredViewAsType(source, R.id.questionContent, "field 'questionContent'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    StudyQuestionNairesCheckboxFragment target = this.target;
    // A second unbind call reaches this check with target already null, so it throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so any later unbind call fails at
    // the check above.
    this.target = null;

    target.questionType = null;
    target.questionContent = null;
    target.recyclerView = null;
  }
}
