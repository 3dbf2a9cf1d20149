/*
 * Links the web page activity's title bar, WebView and loading image to views in its layout, and
 * clears them on unbind. The activity is held in target until unbind is called once.
 */
package com.ixlavia.im.mvp.ui.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlavia.commonres.CustomWebView;
import com.ixlavia.im.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class IMCommonWebActivity_ViewBinding implements Unbinder {
  private IMCommonWebActivity target;

  @UiThread
  public IMCommonWebActivity_ViewBinding(IMCommonWebActivity target) {
    // With only an activity, lookups start from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IMCommonWebActivity_ViewBinding(IMCommonWebActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
    // Throws if R.id.x5WebView is missing or is not a CustomWebView.
    target.x5WebView = Utils.findRequiredViewAsType(source, R.id.x5WebView, "field 'x5WebView'", CustomWebView.class);
    target.ivLoading = Utils.findRequiredViewAsType(source, R.id.ivLoading, "field 'ivLoading'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IMCommonWebActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    // After this the activity's x5WebView is null, and onDestroy checks for that before calling
    // destroy.
    target.x5WebView = null;
    target.ivLoading = null;
  }
}
