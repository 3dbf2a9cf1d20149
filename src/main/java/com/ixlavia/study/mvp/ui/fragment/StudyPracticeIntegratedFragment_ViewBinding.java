/*
 * Binds the three header and content TextViews of StudyPracticeIntegratedFragment by id, throwing
 * if one is missing or has another type; unbind nulls them again.
 */
package com.ixlavia.study.mvp.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlavia.study.R;

public class StudyPracticeIntegratedFragment_ViewBinding implements Unbinder {
  private StudyPracticeIntegratedFragment target;

  public StudyPracticeIntegratedFragment_ViewBinding(StudyPracticeIntegratedFragment target,
      View source) {
    this.target = target;

    target.questionType = Utils.findRequiredViewAsType(source, R.id.questionType, "field 'questionType'", TextView.class);
    target.questionNum = Utils.findRequiredViewAsType(source, R.id.questionNum, "field 'questionNum'", TextView.class);
    target.questionContent = Utils.findRequiredViewAsType(source, R.id.questionContent, "field 'questionContent'", TextView.class);
  }

  @Override
  public void unbind() {
    StudyPracticeIntegratedFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail with the exception above.
    this.target = null;

    target.questionType = null;
    target.questionNum = null;
    target.questionContent = null;
  }
}
