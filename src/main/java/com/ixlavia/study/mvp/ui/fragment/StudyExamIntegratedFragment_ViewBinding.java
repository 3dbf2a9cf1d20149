/*
 * Looks up three required TextViews in the inflated source view by resource id and stores them in
 * the fragment's fields. unbind later sets those fields to null so the fragment no longer holds
 * the views.
 */
package com.ixlavia.study.mvp.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlavia.study.R;

public class StudyExamIntegratedFragment_ViewBinding implements Unbinder {
  private StudyExamIntegratedFragment target;

  public StudyExamIntegratedFragment_ViewBinding(StudyExamIntegratedFragment target, View source) {
    this.target = target;

    target.questionType = Utils.findRequiredViewAsType(source, R.id.questionType, "field 'questionType'", TextView.class);
    target.questionNum = Utils.findRequiredViewAsType(source, R.id.questionNum, "field 'questionNum'", TextView.class);
    target.questionContent = Utils.findRequiredViewAsType(source, R.id.questionContent, "field 'questionContent'", TextView.class);
  }

  @Override
  public void unbind() {
    StudyExamIntegratedFragment target = this.target;
    // The cleared target marks this binding as used, so a second unbind throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.questionType = null;
    target.questionNum = null;
    target.questionContent = null;
  }
}
