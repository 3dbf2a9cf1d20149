/*
 * Binds views from LearnOrderPaymentActivity's layout into the activity's fields and routes clicks
 * on the back button and the three swap tabs to its onViewClicked. The constructor looks up each
 * view by id and casts it. It keeps the clickable ones so unbind can detach their listeners, and
 * assigns the title bar and pager last. unbind clears the activity fields and the listeners, and
 * throws if it is called a second time.
 */
package com.ixlavia.learnservice.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlavia.learnservice.R;

/**
 * Binds the six view fields of the fee centre and sends the back and tab clicks to onViewClicked.
 */
public class LearnOrderPaymentActivity_ViewBinding implements Unbinder {
  private LearnOrderPaymentActivity target;

  /**
   * The four clickable views are held here only so unbind can remove their listeners after the
   * activity's fields are nulled.
   */
  private View ivBackView;

  private View swapLeftView;

  private View swapMidView;

  private View swapRightView;

  @UiThread
  public LearnOrderPaymentActivity_ViewBinding(LearnOrderPaymentActivity target) {
    // Uses the window's decor view as the root, so the content layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LearnOrderPaymentActivity_ViewBinding(final LearnOrderPaymentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ibBack' and method 'onViewClicked'");
    target.ibBack = Utils.castView(view, R.id.iv_back, "field 'ibBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables them, so a
    // double tap calls onViewClicked once; the clicked view is passed through unchanged.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.swap_left, "field 'imSwapLeft' and method 'onViewClicked'");
    target.imSwapLeft = Utils.castView(view, R.id.swap_left, "field 'imSwapLeft'", TextView.class);
    swapLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.swap_mid, "field 'imSwapMid' and method 'onViewClicked'");
    target.imSwapMid = Utils.castView(view, R.id.swap_mid, "field 'imSwapMid'", TextView.class);
    swapMidView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.swap_right, "field 'imSwapRight' and method 'onViewClicked'");
    target.imSwapRight = Utils.castView(view, R.id.swap_right, "field 'imSwapRight'", TextView.class);
    swapRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two have no click binding, so lookup and cast happen in one call.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", RelativeLayout.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'pager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LearnOrderPaymentActivity target = this.target;
    // target is null only after an earlier unbind, so a repeated call fails instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibBack = null;
    target.imSwapLeft = null;
    target.imSwapMid = null;
    target.imSwapRight = null;
    target.titleBar = null;
    target.pager = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    swapLeftView.setOnClickListener(null);
    swapLeftView = null;
    swapMidView.setOnClickListener(null);
    swapMidView = null;
    swapRightView.setOnClickListener(null);
    swapRightView = null;
  }
}
