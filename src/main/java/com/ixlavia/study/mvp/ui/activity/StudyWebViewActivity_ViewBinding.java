/*
 * Finds StudyWebViewActivity's title bar, X5 web view and loading image under a source view and
 * stores them in the activity's fields. The source view defaults to the window's decor view.
 * unbind clears those three fields and may run only once.
 */
package com.ixlavia.study.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlavia.commonres.CustomWebView;
import com.ixlavia.study.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class StudyWebViewActivity_ViewBinding implements Unbinder {
  private StudyWebViewActivity target;

  public StudyWebViewActivity_ViewBinding(StudyWebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StudyWebViewActivity_ViewBinding(StudyWebViewActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
    target.x5WebView = Utils.findRequiredViewAsType(source, R.id.x5WebView, "field 'x5WebView'", CustomWebView.class);
    target.ivLoading = Utils.findRequiredViewAsType(source, R.id.ivLoading, "field 'ivLoading'", ImageView.class);
  }

  @Override
  public void unbind() {
    StudyWebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind fail the check above instead of nulling the
    // fields again.
    this.target = null;

    target.titleBar = null;
    target.x5WebView = null;
    target.ivLoading = null;
  }
}
