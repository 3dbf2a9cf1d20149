/*
 * Connects the question fragment's three view fields to views in its inflated layout, and clears
 * them again. The constructor looks each view up by id and type, and fails if one is missing.
 * unbind nulls the fields and the stored target, so the fragment stops holding the old views.
 */
package com.ixlavia.study.mvp.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlavia.study.R;

public class StudyQuestionNairesQuestionFragment_ViewBinding implements Unbinder {
  private StudyQuestionNairesQuestionFragment target;

  public StudyQuestionNairesQuestionFragment_ViewBinding(StudyQuestionNairesQuestionFragment target,
      View source) {
    this.target = target;

    target.questionType = Utils.findRequiredViewAsType(source, R.id.questionType, "field 'questionType'", TextView.class);
    target.questionContent = Utils.findRequiredViewAsType(source, R.id.questionContent, "field 'questionContent'", TextView.class);
    target.questionEdit = Utils.findRequiredViewAsType(source, R.id.questionEdit, "field 'questionEdit'", EditText.class);
  }

  @Override
  public void unbind() {
    StudyQuestionNairesQuestionFragment target = this.target;
    // Because target is nulled on the first call, a second unbind throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.questionType = null;
    target.questionContent = null;
    target.questionEdit = null;
  }
}
