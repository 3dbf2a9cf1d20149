/*
 * Connects a LearnPayWebActivity to its title bar, web view and loading image at construction and
 * detaches them in unbind. Each instance serves one activity and one unbind.
 */
package com.ixlavia.learnservice.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlavia.commonres.CustomWebView;
import com.ixlavia.learnservice.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * Fills the three view fields of LearnPayWebActivity from the window's decor view. Each
 * lookup throws if the id is missing or the view has another type.
 */
public class LearnPayWebActivity_ViewBinding implements Unbinder {
  private LearnPayWebActivity target;

  public LearnPayWebActivity_ViewBinding(LearnPayWebActivity target) {
    // The decor view is the whole window, so the layout must already be set, or the lookups below
    // throw.
    this(target, target.getWindow().getDecorView());
  }

  public LearnPayWebActivity_ViewBinding(LearnPayWebActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
    target.x5WebView = Utils.findRequiredViewAsType(source, R.id.x5WebView, "field 'x5WebView'", CustomWebView.class);
    target.ivLoading = Utils.findRequiredViewAsType(source, R.id.ivLoading, "field 'ivLoading'", ImageView.class);
  }

  @Override
  public void unbind() {
    LearnPayWebActivity target = this.target;
    // A second unbind throws here instead of quietly clearing an activity it no longer holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the bound views.
    target.titleBar = null;
    target.x5WebView = null;
    target.ivLoading = null;
  }
}
