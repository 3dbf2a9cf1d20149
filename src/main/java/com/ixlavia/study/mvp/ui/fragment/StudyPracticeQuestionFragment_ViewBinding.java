/*
 * Connects StudyPracticeQuestionFragment to its layout: the constructor finds the question type
 * text, question text, answer input and check button in source, assigns them to the fragment's
 * fields and sends button clicks to onViewClicked through a debouncing listener. unbind clears
 * those fields and removes the listener.
 */
package com.ixlavia.study.mvp.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlavia.study.R;

public class StudyPracticeQuestionFragment_ViewBinding implements Unbinder {
  private StudyPracticeQuestionFragment target;

  /**
   * The button is kept so unbind can remove its click listener.
   */
  private View view2192;

  public StudyPracticeQuestionFragment_ViewBinding(final StudyPracticeQuestionFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is missing or the view has another type; the quoted text
    // names the field in that error.
    target.questionType = Utils.findRequiredViewAsType(source, R.id.questionType, "field 'questionType'", TextView.class);
    target.questionContent = Utils.findRequiredViewAsType(source, R.id.questionContent, "field 'questionContent'", TextView.class);
    target.questionEdit = Utils.findRequiredViewAsType(source, R.id.questionEdit, "field 'questionEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.checkBtn, "field 'checkBtn' and method 'onViewClicked'");
    target.checkBtn = Utils.castView(view, R.id.checkBtn, "field 'checkBtn'", Button.class);
    view2192 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    StudyPracticeQuestionFragment target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.questionType = null;
    target.questionContent = null;
    target.questionEdit = null;
    target.checkBtn = null;

    view2192.setOnClickListener(null);
    view2192 = null;
  }
}
