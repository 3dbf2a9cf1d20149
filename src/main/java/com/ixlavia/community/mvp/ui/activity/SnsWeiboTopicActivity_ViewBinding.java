/*
 * Binds the topic screen's five views from the root view into the activity's fields and nulls them
 * on unbind. Each lookup is required, so the layout must hold every id with the matching view
 * type, or binding fails.
 */
package com.ixlavia.community.mvp.ui.activity;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlavia.community.R;
import com.ixlavia.community.widget.FloatingView;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import ezy.ui.layout.LoadingLayout;

public class SnsWeiboTopicActivity_ViewBinding implements Unbinder {
  private SnsWeiboTopicActivity target;

  public SnsWeiboTopicActivity_ViewBinding(SnsWeiboTopicActivity target) {
    // Uses the window's decor view as the root, which needs the content view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  public SnsWeiboTopicActivity_ViewBinding(SnsWeiboTopicActivity target, View source) {
    this.target = target;

    target.mPublish = Utils.findRequiredViewAsType(source, R.id.publish, "field 'mPublish'", FloatingView.class);
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", CommonTitleBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'mLoadingLayout'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    SnsWeiboTopicActivity target = this.target;
    // A second unbind throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields releases the views; the activity's callbacks that null-check
    // mSwipeRefresh tolerate this state.
    target.mPublish = null;
    target.mTitlebar = null;
    target.mRecyclerView = null;
    target.mSwipeRefresh = null;
    target.mLoadingLayout = null;
  }
}
