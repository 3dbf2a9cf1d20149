/*
 * Connects the activity's title bar and its reply title and content fields to views in its layout,
 * then releases them. The constructor looks each view up by id, and unbind sets the same three
 * fields to null.
 */
package com.ixlavia.study.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlavia.study.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class StudyUpdateMyReplyActivity_ViewBinding implements Unbinder {
  private StudyUpdateMyReplyActivity target;

  public StudyUpdateMyReplyActivity_ViewBinding(StudyUpdateMyReplyActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public StudyUpdateMyReplyActivity_ViewBinding(StudyUpdateMyReplyActivity target, View source) {
    this.target = target;

    // A missing view, or one of the wrong type, throws instead of leaving the field null.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
    target.replyTitle = Utils.findRequiredViewAsType(source, R.id.replyTitle, "field 'replyTitle'", EditText.class);
    target.replyContent = Utils.findRequiredViewAsType(source, R.id.replyContent, "field 'replyContent'", EditText.class);
  }

  @Override
  public void unbind() {
    StudyUpdateMyReplyActivity target = this.target;
    // The first unbind nulls target, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.replyTitle = null;
    target.replyContent = null;
  }
}
