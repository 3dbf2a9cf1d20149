/*
 * Binds the order-confirmation screen's views into fields of the target activity by looking each
 * one up by id under a source view, and sends clicks on the pay and confirm buttons to the
 * activity's single onViewClicked method. The constructor must run after the activity's layout is
 * set so that every id resolves. unbind must then be called exactly once to clear the fields and
 * detach the two click listeners this class keeps references to.
 */
package com.ixlavia.learnservice.mvp.ui.activity;

import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlavia.learnservice.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class LearnTextBookFirmOrderActivity_ViewBinding implements Unbinder {
  private LearnTextBookFirmOrderActivity target;

  /**
   * Kept only so unbind can remove the click listener set on the pay button; the activity's own
   * field is cleared separately.
   */
  private View mPayBtnView;

  private View mConfirmBtnView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be in place or the required lookups fail.
   */
  @UiThread
  public LearnTextBookFirmOrderActivity_ViewBinding(LearnTextBookFirmOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LearnTextBookFirmOrderActivity_ViewBinding(final LearnTextBookFirmOrderActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the quoted description when the id is absent or the view has
    // a different type, so the layout and the field types must agree.
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", CommonTitleBar.class);
    target.mStubHaveAddress = Utils.findRequiredViewAsType(source, R.id.stubHaveAddress, "field 'mStubHaveAddress'", ViewStub.class);
    target.mStubNoAddress = Utils.findRequiredViewAsType(source, R.id.stubNoAddress, "field 'mStubNoAddress'", ViewStub.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mGoodsNum = Utils.findRequiredViewAsType(source, R.id.goodsNum, "field 'mGoodsNum'", TextView.class);
    target.mGoodsPrice = Utils.findRequiredViewAsType(source, R.id.goodsPrice, "field 'mGoodsPrice'", TextView.class);
    target.mFreightPrice = Utils.findRequiredViewAsType(source, R.id.freightPrice, "field 'mFreightPrice'", TextView.class);
    target.mScrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'mScrollview'", NestedScrollView.class);
    target.mTotal = Utils.findRequiredViewAsType(source, R.id.total, "field 'mTotal'", TextView.class);
    // Both buttons call the same onViewClicked, so that method has to tell them apart by the
    // clicked view's id.
    view = Utils.findRequiredView(source, R.id.payBtn, "field 'mPayBtn' and method 'onViewClicked'");
    target.mPayBtn = Utils.castView(view, R.id.payBtn, "field 'mPayBtn'", Button.class);
    mPayBtnView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mPayLayout = Utils.findRequiredViewAsType(source, R.id.payLayout, "field 'mPayLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.confirmBtn, "field 'mConfirmBtn' and method 'onViewClicked'");
    target.mConfirmBtn = Utils.castView(view, R.id.confirmBtn, "field 'mConfirmBtn'", Button.class);
    mConfirmBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LearnTextBookFirmOrderActivity target = this.target;
    // Because target is set to null on the first call, a second unbind throws rather than silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitlebar = null;
    target.mStubHaveAddress = null;
    target.mStubNoAddress = null;
    target.mRecyclerView = null;
    target.mGoodsNum = null;
    target.mGoodsPrice = null;
    target.mFreightPrice = null;
    target.mScrollview = null;
    target.mTotal = null;
    target.mPayBtn = null;
    target.mPayLayout = null;
    target.mConfirmBtn = null;

    // Clearing the listeners before dropping the references means the button views no longer hold
    // callbacks into the released activity.
    mPayBtnView.setOnClickListener(null);
    mPayBtnView = null;
    mConfirmBtnView.setOnClickListener(null);
    mConfirmBtnView = null;
  }
}
