/*
 * Looks up the titleBar view of StudyIndexActivity and stores it in the activity, then clears it
 * again on unbind. The one-argument constructor searches the window's decor view.
 */
package com.ixlavia.timetable.mvp.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlavia.timetable.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class StudyIndexActivity_ViewBinding implements Unbinder {
  private StudyIndexActivity target;

  public StudyIndexActivity_ViewBinding(StudyIndexActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StudyIndexActivity_ViewBinding(StudyIndexActivity target, View source) {
    this.target = target;

    // If the id is missing or the view has another type, this throws an exception whose message
    // names the field.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
  }

  @Override
  public void unbind() {
    StudyIndexActivity target = this.target;
    // unbind works only once, because the first call nulls target and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
  }
}
