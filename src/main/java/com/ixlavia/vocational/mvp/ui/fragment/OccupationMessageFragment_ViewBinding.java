/*
 * Copies six views from a fragment's inflated layout into its fields by resource id and clears all
 * six on unbind. Besides the title bar, refresh layout, web view and loading image, it binds a
 * container and a button. Construction sets the target reference and one unbind call empties it; a
 * second call throws.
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

public class OccupationMessageFragment_ViewBinding implements Unbinder {
  private OccupationMessageFragment target;

  public OccupationMessageFragment_ViewBinding(OccupationMessageFragment target, View source) {
    this.target = target;

    // Every lookup is required: an absent id, or a view that is not of the named class, throws
    // during construction.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.x5WebView = Utils.findRequiredViewAsType(source, R.id.x5WebView, "field 'x5WebView'", CustomWebView.class);
    target.ivLoading = Utils.findRequiredViewAsType(source, R.id.ivLoading, "field 'ivLoading'", ImageView.class);
    target.llNoLogin = Utils.findRequiredViewAsType(source, R.id.llNoLogin, "field 'llNoLogin'", LinearLayout.class);
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btnLogin, "field 'btnLogin'", SuperButton.class);
  }

  @Override
  public void unbind() {
    OccupationMessageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first is what makes a repeated unbind throw.
    this.target = null;

    target.titleBar = null;
    target.swipeRefresh = null;
    target.x5WebView = null;
    target.ivLoading = null;
    target.llNoLogin = null;
    target.btnLogin = null;
  }
}
