/*
 * Connects the course-introduction screen's title bar, web view and loading image to the
 * activity's fields by looking each up by id in the source view. There are no listeners, so unbind
 * only clears the three fields, and a second call throws.
 */
package com.ixlavia.study.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlavia.commonres.CustomWebView;
import com.ixlavia.study.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class StudyCourseInfoActivity_ViewBinding implements Unbinder {
  private StudyCourseInfoActivity target;

  @UiThread
  public StudyCourseInfoActivity_ViewBinding(StudyCourseInfoActivity target) {
    // Without an explicit source the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudyCourseInfoActivity_ViewBinding(StudyCourseInfoActivity target, View source) {
    this.target = target;

    // A missing view or one of another type fails with an error naming the field.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
    target.x5WebView = Utils.findRequiredViewAsType(source, R.id.x5WebView, "field 'x5WebView'", CustomWebView.class);
    target.ivLoading = Utils.findRequiredViewAsType(source, R.id.ivLoading, "field 'ivLoading'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudyCourseInfoActivity target = this.target;
    // Clearing target first makes repeated unbind calls fail instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.x5WebView = null;
    target.ivLoading = null;
  }
}
