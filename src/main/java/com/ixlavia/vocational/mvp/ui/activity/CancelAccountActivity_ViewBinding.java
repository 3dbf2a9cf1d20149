/*
 * Binds CancelAccountActivity's title bar, web view, loading image and cancel button from a root
 * view and sends taps on the cancel button to onViewClicked. Every lookup is required, so a
 * missing id or a wrong view type throws during construction. unbind nulls the activity's four
 * view fields and detaches the click listener, which is why the activity null-checks x5WebView and
 * ivLoading in callbacks that can run later.
 */
package com.ixlavia.vocational.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.ixlavia.commonres.CustomWebView;
import com.ixlavia.vocational.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class CancelAccountActivity_ViewBinding implements Unbinder {
  private CancelAccountActivity target;

  private View sbCancelView;

  public CancelAccountActivity_ViewBinding(CancelAccountActivity target) {
    // The window's decor view is the lookup root, so the content layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public CancelAccountActivity_ViewBinding(final CancelAccountActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
    target.x5WebView = Utils.findRequiredViewAsType(source, R.id.x5WebView, "field 'x5WebView'", CustomWebView.class);
    target.ivLoading = Utils.findRequiredViewAsType(source, R.id.ivLoading, "field 'ivLoading'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.sbCancel, "field 'sbCancel' and method 'onViewClicked'");
    target.sbCancel = Utils.castView(view, R.id.sbCancel, "field 'sbCancel'", SuperButton.class);
    sbCancelView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap opens the confirmation
    // dialog once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CancelAccountActivity target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.x5WebView = null;
    target.ivLoading = null;
    target.sbCancel = null;

    sbCancelView.setOnClickListener(null);
    sbCancelView = null;
  }
}
