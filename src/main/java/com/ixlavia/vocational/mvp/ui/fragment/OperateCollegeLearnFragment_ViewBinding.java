/*
 * Binds four view fields of an OperateCollegeLearnFragment to views in an inflated layout, and
 * clears them again on unbind. The constructor finds each id under the given source view and casts
 * it to the field's type. unbind then nulls the same fields and works only once per binding.
 */
package com.ixlavia.vocational.mvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlavia.commonres.CustomWebView;
import com.ixlavia.vocational.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class OperateCollegeLearnFragment_ViewBinding implements Unbinder {
  /**
   * Kept only until unbind; set to null there, which is how a second unbind call is detected.
   */
  private OperateCollegeLearnFragment target;

  public OperateCollegeLearnFragment_ViewBinding(OperateCollegeLearnFragment target, View source) {
    this.target = target;

    // Each lookup searches the source view's tree by id. The quoted text names the field in the
    // error ButterKnife raises if the view is missing or has another type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.x5WebView = Utils.findRequiredViewAsType(source, R.id.x5WebView, "field 'x5WebView'", CustomWebView.class);
    target.ivLoading = Utils.findRequiredViewAsType(source, R.id.ivLoading, "field 'ivLoading'", ImageView.class);
  }

  @Override
  public void unbind() {
    OperateCollegeLearnFragment target = this.target;
    // A null target means unbind already ran, so a repeated call fails here instead of silently
    // passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields cleared here must match the ones bound in the constructor.
    target.titleBar = null;
    target.swipeRefresh = null;
    target.x5WebView = null;
    target.ivLoading = null;
  }
}
