/*
 * Binds the title bar, web view and loading image of LearnExamDetailDescActivity to its fields by
 * id, throwing IllegalStateException if one is missing or of the wrong type. unbind() clears those
 * fields once, and a second call throws.
 */
package com.ixlavia.learnservice.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlavia.commonres.CustomWebView;
import com.ixlavia.learnservice.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class LearnExamDetailDescActivity_ViewBinding implements Unbinder {
  private LearnExamDetailDescActivity target;

  public LearnExamDetailDescActivity_ViewBinding(LearnExamDetailDescActivity target) {
    // Without an explicit root, the window's decor view is searched for the three views.
    this(target, target.getWindow().getDecorView());
  }

  public LearnExamDetailDescActivity_ViewBinding(LearnExamDetailDescActivity target,
      View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
    target.x5WebView = Utils.findRequiredViewAsType(source, R.id.x5WebView, "field 'x5WebView'", CustomWebView.class);
    target.ivLoading = Utils.findRequiredViewAsType(source, R.id.ivLoading, "field 'ivLoading'", ImageView.class);
  }

  @Override
  public void unbind() {
    LearnExamDetailDescActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.x5WebView = null;
    target.ivLoading = null;
  }
}
