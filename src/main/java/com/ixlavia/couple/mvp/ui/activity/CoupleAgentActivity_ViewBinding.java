/*
 * Binds CoupleAgentActivity's views by id into its fields and routes taps on the add button to
 * target.onClick(); unbind reverses both. The one-argument constructor searches the whole window
 * from its decor view. Each required lookup throws if the id is missing or the view has the wrong
 * type, naming the field in the message. imgAddView is kept only so unbind can detach the click
 * listener.
 */
package com.ixlavia.couple.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlavia.couple.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class CoupleAgentActivity_ViewBinding implements Unbinder {
  private CoupleAgentActivity target;

  private View imgAddView;

  @UiThread
  public CoupleAgentActivity_ViewBinding(CoupleAgentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CoupleAgentActivity_ViewBinding(final CoupleAgentActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", CommonTitleBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // The add button is looked up once and used both for the field and for the click listener, so
    // the message names both.
    view = Utils.findRequiredView(source, R.id.imgAdd, "field 'mImgAdd' and method 'onClick'");
    target.mImgAdd = Utils.castView(view, R.id.imgAdd, "field 'mImgAdd'", ImageView.class);
    imgAddView = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so a double tap opens the add screen
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoupleAgentActivity target = this.target;
    // A second unbind throws instead of passing silently, because target is nulled on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mRecyclerView = null;
    target.mImgAdd = null;
    target.mSwipeRefresh = null;
    target.emptyView = null;

    // Detaching the listener drops the anonymous class's reference to the activity held by the
    // view.
    imgAddView.setOnClickListener(null);
    imgAddView = null;
  }
}
