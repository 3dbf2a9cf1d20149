/*
 * Binds the detail activity's five view fields to layout views by id and clears them again on
 * unbind. The one-argument constructor searches the window's decor view, and the two-argument one
 * searches any supplied root. Each lookup fails with an error naming the field if the view is
 * missing or has another type.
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

public class StudyNoteDetailActivity_ViewBinding implements Unbinder {
  private StudyNoteDetailActivity target;

  @UiThread
  public StudyNoteDetailActivity_ViewBinding(StudyNoteDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudyNoteDetailActivity_ViewBinding(StudyNoteDetailActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
    target.notetitle = Utils.findRequiredViewAsType(source, R.id.notetitle, "field 'notetitle'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudyNoteDetailActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.notetitle = null;
    target.content = null;
    target.name = null;
    target.date = null;
  }
}
