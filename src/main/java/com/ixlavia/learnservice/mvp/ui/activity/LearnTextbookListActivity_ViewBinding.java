/*
 * Binds the textbook list screen's views into the activity's fields by id and sends clicks on the
 * back and customer-service views to the activity's onViewClicked. Construct it after the content
 * view is set, and call unbind once to null the fields and detach the two listeners it keeps.
 */
package com.ixlavia.learnservice.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlavia.commonres.CustomViewPager;
import com.ixlavia.learnservice.R;

import ezy.ui.layout.LoadingLayout;

public class LearnTextbookListActivity_ViewBinding implements Unbinder {
  private LearnTextbookListActivity target;

  /**
   * These references are kept only so unbind can detach the click listeners from these views.
   */
  private View mBackView;

  private View mCustomerServiceView;

  /**
   * Resolves ids under the window decor view, so the activity's layout must already be set.
   */
  @UiThread
  public LearnTextbookListActivity_ViewBinding(LearnTextbookListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LearnTextbookListActivity_ViewBinding(final LearnTextbookListActivity target,
      View source) {
    this.target = target;

    View view;
    // The lookup fails with the quoted description if the id is missing, and castView then fails
    // if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    mBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.customer_service, "field 'customerService' and method 'onViewClicked'");
    target.customerService = Utils.castView(view, R.id.customer_service, "field 'customerService'", LinearLayout.class);
    mCustomerServiceView = view;
    // Both click targets call onViewClicked, which checks the view id to either finish the screen
    // or call the UserImService route.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", CustomViewPager.class);
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'mLoadingLayout'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LearnTextbookListActivity target = this.target;
    // Clearing target on the first call makes any second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.customerService = null;
    target.titleBar = null;
    target.mRecyclerView = null;
    target.mViewpager = null;
    target.mLoadingLayout = null;

    // Detaching the listeners stops these views from holding callbacks into the activity after it
    // is released.
    mBackView.setOnClickListener(null);
    mBackView = null;
    mCustomerServiceView.setOnClickListener(null);
    mCustomerServiceView = null;
  }
}
