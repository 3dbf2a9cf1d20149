/*
 * Binds LearnExamIndexActivity's six views by id. Taps on back and on customer service both go to
 * the same onViewClicked, which tells them apart by view id. unbind reverses this by clearing the
 * fields and detaching both click listeners, so the views no longer hold the activity through
 * them.
 */
package com.ixlavia.learnservice.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlavia.commonres.CustomViewPager;
import com.ixlavia.learnservice.R;

import ezy.ui.layout.LoadingLayout;

public class LearnExamIndexActivity_ViewBinding implements Unbinder {
  private LearnExamIndexActivity target;

  /**
   * Kept so unbind can remove the back button's listener.
   */
  private View view2123;

  /**
   * Kept so unbind can remove the customer-service listener.
   */
  private View view2224;

  public LearnExamIndexActivity_ViewBinding(LearnExamIndexActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LearnExamIndexActivity_ViewBinding(final LearnExamIndexActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", CustomViewPager.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'loadingLayout'", LoadingLayout.class);
    // Each lookup is required, so an id missing from the layout throws here instead of leaving a
    // null field that initData would dereference.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2123 = view;
    // Passes the clicked view along, because onViewClicked compares its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.customer_service, "field 'customerService' and method 'onViewClicked'");
    target.customerService = Utils.castView(view, R.id.customer_service, "field 'customerService'", LinearLayout.class);
    view2224 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    LearnExamIndexActivity target = this.target;
    // Clearing target first makes a repeated unbind throw instead of touching fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.viewPager = null;
    target.loadingLayout = null;
    target.back = null;
    target.customerService = null;
    target.titleBar = null;

    // Detaching the listeners drops the references to the activity that the views hold.
    view2123.setOnClickListener(null);
    view2123 = null;
    view2224.setOnClickListener(null);
    view2224 = null;
  }
}
