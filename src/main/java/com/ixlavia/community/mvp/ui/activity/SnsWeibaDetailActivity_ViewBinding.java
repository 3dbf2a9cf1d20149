/*
 * Binds the activity's four annotated views from a root view and routes clicks on the publish view
 * to onViewClicked through a debouncing listener; unbind clears all of them again.
 */
package com.ixlavia.community.mvp.ui.activity;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlavia.community.R;
import com.ixlavia.community.widget.FloatingView;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import ezy.ui.layout.LoadingLayout;

public class SnsWeibaDetailActivity_ViewBinding implements Unbinder {
  private SnsWeibaDetailActivity target;

  private View mPublishView;

  public SnsWeibaDetailActivity_ViewBinding(SnsWeibaDetailActivity target) {
    // Uses the window's decor view as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  public SnsWeibaDetailActivity_ViewBinding(final SnsWeibaDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, and names the
    // field in the message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.publish, "field 'mPublish' and method 'onViewClicked'");
    target.mPublish = Utils.castView(view, R.id.publish, "field 'mPublish'", FloatingView.class);
    // The publish view is kept so unbind can still detach its listener after the target is gone.
    mPublishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", CommonTitleBar.class);
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'mLoadingLayout'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    SnsWeibaDetailActivity target = this.target;
    // A second unbind fails fast rather than clearing an already cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mPublish = null;
    target.mTitlebar = null;
    target.mLoadingLayout = null;

    mPublishView.setOnClickListener(null);
    mPublishView = null;
  }
}
