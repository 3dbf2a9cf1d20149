/*
 * Links LearnBillSeeActivity's three view fields to the views with matching ids in the layout, and
 * clears them again. The one-argument constructor searches the activity window's decor view.
 * unbind sets the fields to null and may run only once.
 */
package com.ixlavia.learnservice.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlavia.commonres.CustomWebView;
import com.ixlavia.learnservice.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class LearnBillSeeActivity_ViewBinding implements Unbinder {
  private LearnBillSeeActivity target;

  public LearnBillSeeActivity_ViewBinding(LearnBillSeeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LearnBillSeeActivity_ViewBinding(LearnBillSeeActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type, naming the field
    // in the message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
    target.x5WebView = Utils.findRequiredViewAsType(source, R.id.x5WebView, "field 'x5WebView'", CustomWebView.class);
    target.ivLoading = Utils.findRequiredViewAsType(source, R.id.ivLoading, "field 'ivLoading'", ImageView.class);
  }

  @Override
  public void unbind() {
    LearnBillSeeActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.x5WebView = null;
    target.ivLoading = null;
  }
}
