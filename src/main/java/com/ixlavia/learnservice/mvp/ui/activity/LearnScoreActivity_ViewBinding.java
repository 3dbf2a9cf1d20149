/*
 * Butterknife view binding for LearnScoreActivity. It wires the back and customer-service views to
 * onViewClicked. The constructor resolves each required view by ID inside the root, throwing if
 * any view is missing or of the wrong type. It keeps the two clickable views so unbind can detach
 * their listeners. unbind may be called once; it nulls every bound field on the activity and drops
 * both listeners.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlavia.learnservice.R;

import ezy.ui.layout.LoadingLayout;

public class LearnScoreActivity_ViewBinding implements Unbinder {
  private LearnScoreActivity target;

  private View view1147;

  private View view1099;

  @UiThread
  public LearnScoreActivity_ViewBinding(LearnScoreActivity target) {
    // Defaults the root to the window's decor view, so every view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LearnScoreActivity_ViewBinding(final LearnScoreActivity target, View source) {
    this.target = target;

    View view;
    // Looks up the view once and then casts it, because the same view is both stored in a field
    // and given a listener.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    // Kept so unbind can remove this listener; otherwise the listener, which holds the activity,
    // would stay attached to the view.
    view1147 = view;
    // The debouncing listener drops further clicks until a reset posted to the main thread runs,
    // so a quick double tap on back calls finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // Customer service is bound the same way as back and shares the same handler, which branches
    // on the view's ID.
    view = Utils.findRequiredView(source, R.id.customer_service, "field 'customerService' and method 'onViewClicked'");
    target.customerService = Utils.castView(view, R.id.customer_service, "field 'customerService'", LinearLayout.class);
    view1099 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Typed RelativeLayout to match the activity's field; initStatusBarFill separately casts its
    // layout params to LinearLayout's.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", RelativeLayout.class);
    target.mTxtMajor = Utils.findRequiredViewAsType(source, R.id.txtMajor, "field 'mTxtMajor'", TextView.class);
    target.mTxtSchool = Utils.findRequiredViewAsType(source, R.id.txtSchool, "field 'mTxtSchool'", TextView.class);
    target.mTxtGet = Utils.findRequiredViewAsType(source, R.id.txtGet, "field 'mTxtGet'", TextView.class);
    target.mTxtAll = Utils.findRequiredViewAsType(source, R.id.txtAll, "field 'mTxtAll'", TextView.class);
    target.mTxtLowest = Utils.findRequiredViewAsType(source, R.id.txtLowest, "field 'mTxtLowest'", TextView.class);
    target.mLayoutContainer = Utils.findRequiredViewAsType(source, R.id.layoutContainer, "field 'mLayoutContainer'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'mLoadingLayout'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LearnScoreActivity target = this.target;
    // The target check makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its references to the layout's views once it is
    // unbound.
    target.back = null;
    target.title = null;
    target.customerService = null;
    target.titleBar = null;
    target.mTxtMajor = null;
    target.mTxtSchool = null;
    target.mTxtGet = null;
    target.mTxtAll = null;
    target.mTxtLowest = null;
    target.mLayoutContainer = null;
    target.mRecyclerView = null;
    target.mSwipeLayout = null;
    target.mLoadingLayout = null;

    // The stored views still reference the widgets after the fields are cleared, so their
    // listeners can be removed here.
    view1147.setOnClickListener(null);
    view1147 = null;
    view1099.setOnClickListener(null);
    view1099 = null;
  }
}
