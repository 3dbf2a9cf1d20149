/*
 * Connects StudyReleaseCaseAnalysisActivity's title bar and two text fields to its layout. The
 * constructor finds each view by id in the source view, checks its type and assigns it; the
 * one-argument form searches the window's decor view. unbind sets the three fields and the stored
 * activity to null, so the form's fields must not be read afterwards, and a second unbind throws
 * IllegalStateException.
 */
package com.ixlavia.study.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlavia.study.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class StudyReleaseCaseAnalysisActivity_ViewBinding implements Unbinder {
  private StudyReleaseCaseAnalysisActivity target;

  public StudyReleaseCaseAnalysisActivity_ViewBinding(StudyReleaseCaseAnalysisActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StudyReleaseCaseAnalysisActivity_ViewBinding(StudyReleaseCaseAnalysisActivity target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing or has another
    // view type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
    target.replyTitle = Utils.findRequiredViewAsType(source, R.id.replyTitle, "field 'replyTitle'", EditText.class);
    target.replyContent = Utils.findRequiredViewAsType(source, R.id.replyContent, "field 'replyContent'", EditText.class);
  }

  @Override
  public void unbind() {
    StudyReleaseCaseAnalysisActivity target = this.target;
    // The target is cleared before the fields, so this check turns any second unbind into an
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.replyTitle = null;
    target.replyContent = null;
  }
}
