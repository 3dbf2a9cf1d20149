/*
 * Connects the EnuoMessageFragment layout's views to its fields: a title bar, a refresh layout, a
 * web view, a loading image, and a not-logged-in panel with its login button. The constructor
 * fills every field from source. unbind reverses this exactly once by dropping the fragment and
 * nulling the same six fields.
 */
package com.ixlavia.vocational.mvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.ixlavia.commonres.CustomWebView;
import com.ixlavia.vocational.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class EnuoMessageFragment_ViewBinding implements Unbinder {
  private EnuoMessageFragment target;

  public EnuoMessageFragment_ViewBinding(EnuoMessageFragment target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.x5WebView = Utils.findRequiredViewAsType(source, R.id.x5WebView, "field 'x5WebView'", CustomWebView.class);
    target.ivLoading = Utils.findRequiredViewAsType(source, R.id.ivLoading, "field 'ivLoading'", ImageView.class);
    // The login panel and button are required like the other views. A layout without them fails
    // here with an exception that names the field.
    target.llNoLogin = Utils.findRequiredViewAsType(source, R.id.llNoLogin, "field 'llNoLogin'", LinearLayout.class);
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btnLogin, "field 'btnLogin'", SuperButton.class);
  }

  @Override
  public void unbind() {
    EnuoMessageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.swipeRefresh = null;
    target.x5WebView = null;
    target.ivLoading = null;
    target.llNoLogin = null;
    target.btnLogin = null;
  }
}
