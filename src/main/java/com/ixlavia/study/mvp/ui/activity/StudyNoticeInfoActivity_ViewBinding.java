/*
 * Binds the notice detail activity's six view fields (the title bar plus the title, content, name,
 * type and time text views) to views found by id, and clears them on unbind. Lookups start from
 * the window's decor view unless a root is given, and a missing or mistyped view raises an error
 * naming the field.
 */
package com.ixlavia.study.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlavia.study.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class StudyNoticeInfoActivity_ViewBinding implements Unbinder {
  private StudyNoticeInfoActivity target;

  @UiThread
  public StudyNoticeInfoActivity_ViewBinding(StudyNoticeInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudyNoticeInfoActivity_ViewBinding(StudyNoticeInfoActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtContent = Utils.findRequiredViewAsType(source, R.id.txt_content, "field 'txtContent'", TextView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtType = Utils.findRequiredViewAsType(source, R.id.txt_type, "field 'txtType'", TextView.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txtTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudyNoticeInfoActivity target = this.target;
    // A repeated unbind throws because the first call already cleared target; the fields are
    // nulled only after this check, so a second call cannot touch the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.txtTitle = null;
    target.txtContent = null;
    target.txtName = null;
    target.txtType = null;
    target.txtTime = null;
  }
}
