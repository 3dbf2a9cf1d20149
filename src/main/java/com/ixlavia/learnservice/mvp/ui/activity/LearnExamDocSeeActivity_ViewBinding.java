/*
 * Links LearnExamDocSeeActivity's title bar, web view and loading image fields to layout views and
 * clears them again. Each lookup throws, naming the field, when the id is missing or the view has
 * the wrong type. unbind nulls the three fields and may run only once.
 */
package com.ixlavia.learnservice.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlavia.commonres.CustomWebView;
import com.ixlavia.learnservice.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class LearnExamDocSeeActivity_ViewBinding implements Unbinder {
  private LearnExamDocSeeActivity target;

  @UiThread
  public LearnExamDocSeeActivity_ViewBinding(LearnExamDocSeeActivity target) {
    // Searches the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LearnExamDocSeeActivity_ViewBinding(LearnExamDocSeeActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
    target.x5WebView = Utils.findRequiredViewAsType(source, R.id.x5WebView, "field 'x5WebView'", CustomWebView.class);
    target.ivLoading = Utils.findRequiredViewAsType(source, R.id.ivLoading, "field 'ivLoading'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LearnExamDocSeeActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.x5WebView = null;
    target.ivLoading = null;
  }
}
