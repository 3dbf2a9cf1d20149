/*
 * Binds the four view fields of KfFAQActivity to views found by id and sends ivService clicks to
 * onViewClicked through a debouncing listener; unbind clears all of them again.
 */
package com.ixlavia.customer.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlavia.commonres.CustomWebView;
import com.ixlavia.customer.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class KfFAQActivity_ViewBinding implements Unbinder {
  private KfFAQActivity target;

  private View ivServiceView;

  /**
   * Searches from the window's decor view, so the activity layout must already be attached.
   */
  public KfFAQActivity_ViewBinding(KfFAQActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public KfFAQActivity_ViewBinding(final KfFAQActivity target, View source) {
    this.target = target;

    // Each findRequired call throws if the id is missing or the view has the wrong type, and the
    // message names the field.
    target.faqTitleBar = Utils.findRequiredViewAsType(source, R.id.faqTitleBar, "field 'faqTitleBar'", CommonTitleBar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ivService, "field 'ivService' and method 'onViewClicked'");
    target.ivService = Utils.castView(view, R.id.ivService, "field 'ivService'", ImageView.class);
    // Kept so unbind can remove the click listener after the target's field has been cleared.
    ivServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.x5WebView = Utils.findRequiredViewAsType(source, R.id.x5WebView, "field 'x5WebView'", CustomWebView.class);
    target.ivLoading = Utils.findRequiredViewAsType(source, R.id.ivLoading, "field 'ivLoading'", ImageView.class);
  }

  @Override
  public void unbind() {
    KfFAQActivity target = this.target;
    // A second unbind fails at once instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.faqTitleBar = null;
    target.ivService = null;
    target.x5WebView = null;
    target.ivLoading = null;

    ivServiceView.setOnClickListener(null);
    ivServiceView = null;
  }
}
