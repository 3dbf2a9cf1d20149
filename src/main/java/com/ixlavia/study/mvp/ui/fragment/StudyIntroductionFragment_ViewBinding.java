/*
 * Connects StudyIntroductionFragment's six view fields to the views in an inflated layout, and
 * later disconnects them. The constructor looks up each view by id and casts it to the field's
 * type. Unbind clears the fields and the stored target, and it may run only once per binding.
 */
package com.ixlavia.study.mvp.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlavia.study.R;

public class StudyIntroductionFragment_ViewBinding implements Unbinder {
  private StudyIntroductionFragment target;

  @UiThread
  public StudyIntroductionFragment_ViewBinding(StudyIntroductionFragment target, View source) {
    this.target = target;

    // The quoted text names the field in the error reported when no view with this id exists or
    // the view has another type.
    target.requirement = Utils.findRequiredViewAsType(source, R.id.requirement, "field 'requirement'", TextView.class);
    target.requirementLayout = Utils.findRequiredViewAsType(source, R.id.requirementLayout, "field 'requirementLayout'", LinearLayout.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", LinearLayout.class);
    target.teacherDescribe = Utils.findRequiredViewAsType(source, R.id.teacherDescribe, "field 'teacherDescribe'", TextView.class);
    target.teacherDescribeLayout = Utils.findRequiredViewAsType(source, R.id.teacherDescribeLayout, "field 'teacherDescribeLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudyIntroductionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind throw instead of repeating.
    this.target = null;

    // After this the fragment's view fields are null, so code that touches them must run only
    // while bound.
    target.requirement = null;
    target.requirementLayout = null;
    target.content = null;
    target.contentLayout = null;
    target.teacherDescribe = null;
    target.teacherDescribeLayout = null;
  }
}
