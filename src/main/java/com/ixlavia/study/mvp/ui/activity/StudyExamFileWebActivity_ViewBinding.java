/*
 * Binds the title bar, the web view and the loading image of a StudyExamFileWebActivity by id with
 * type checks, and clears the three fields on unbind. No click listeners are attached.
 */
package com.ixlavia.study.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlavia.commonres.CustomWebView;
import com.ixlavia.study.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class StudyExamFileWebActivity_ViewBinding implements Unbinder {
  private StudyExamFileWebActivity target;

  /**
   * Looks views up under the window's decor view, so the activity's content view must already be
   * set.
   */
  public StudyExamFileWebActivity_ViewBinding(StudyExamFileWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StudyExamFileWebActivity_ViewBinding(StudyExamFileWebActivity target, View source) {
    this.target = target;

    // Each lookup throws with the quoted description if the id is missing or the view is not of
    // the expected class.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
    target.x5WebView = Utils.findRequiredViewAsType(source, R.id.x5WebView, "field 'x5WebView'", CustomWebView.class);
    target.ivLoading = Utils.findRequiredViewAsType(source, R.id.ivLoading, "field 'ivLoading'", ImageView.class);
  }

  @Override
  public void unbind() {
    StudyExamFileWebActivity target = this.target;
    // A second unbind throws here instead of silently clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.x5WebView = null;
    target.ivLoading = null;
  }
}
