/*
 * Binds six views of a CollegeMessageFragment's layout: a CommonTitleBar, a swipe-refresh
 * container, a CustomWebView, a loading image, an llNoLogin LinearLayout and a SuperButton login
 * button. The constructor stores each view, found by id in source, in the matching fragment field.
 * unbind sets those fields to null, and a second call throws.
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

public class CollegeMessageFragment_ViewBinding implements Unbinder {
  private CollegeMessageFragment target;

  public CollegeMessageFragment_ViewBinding(CollegeMessageFragment target, View source) {
    this.target = target;

    // Any id missing from source, or any view of the wrong class, raises IllegalStateException
    // naming the field, which aborts the whole binding.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.x5WebView = Utils.findRequiredViewAsType(source, R.id.x5WebView, "field 'x5WebView'", CustomWebView.class);
    target.ivLoading = Utils.findRequiredViewAsType(source, R.id.ivLoading, "field 'ivLoading'", ImageView.class);
    // The llNoLogin container and btnLogin are required like the rest, so this layout must include
    // them even when they are not shown.
    target.llNoLogin = Utils.findRequiredViewAsType(source, R.id.llNoLogin, "field 'llNoLogin'", LinearLayout.class);
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btnLogin, "field 'btnLogin'", SuperButton.class);
  }

  @Override
  public void unbind() {
    CollegeMessageFragment target = this.target;
    // Guards against a double unbind: the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's view fields are unusable from here until a new binding assigns them again.
    target.titleBar = null;
    target.swipeRefresh = null;
    target.x5WebView = null;
    target.ivLoading = null;
    target.llNoLogin = null;
    target.btnLogin = null;
  }
}
