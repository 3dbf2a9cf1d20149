/*
 * Binds the views of LiveAllActionActivity's layout into its fields and wires the back and
 * customer-service views to a single click handler, then undoes both in unbind. The constructor
 * looks up each id under the given root and fails if a view is missing or has the wrong type. It
 * keeps the two clickable views so their listeners can be removed later. Each binding can be
 * unbound once; a second unbind throws because target is already null.
 */
package com.ixlavia.live.mvp.ui.activity;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlavia.live.R;

import ezy.ui.layout.LoadingLayout;

public class LiveAllActionActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private LiveAllActionActivity target;

  private View backClickView;
  private View customerServiceClickView;

  public LiveAllActionActivity_ViewBinding(LiveAllActionActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public LiveAllActionActivity_ViewBinding(final LiveAllActionActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backClickView = view;
    // Both clickable views forward to the same onViewClicked, so the activity has to tell them
    // apart by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.customer_service, "field 'customerService' and method 'onViewClicked'");
    target.customerService = Utils.castView(view, R.id.customer_service, "field 'customerService'", LinearLayout.class);
    customerServiceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'loadingLayout'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    LiveAllActionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.customerService = null;
    target.titleBar = null;
    target.recyclerView = null;
    target.swipeRefresh = null;
    target.loadingLayout = null;

    // The anonymous listeners capture target, so they are detached here as well as the field
    // references.
    backClickView.setOnClickListener(null);
    backClickView = null;
    customerServiceClickView.setOnClickListener(null);
    customerServiceClickView = null;
  }
}
