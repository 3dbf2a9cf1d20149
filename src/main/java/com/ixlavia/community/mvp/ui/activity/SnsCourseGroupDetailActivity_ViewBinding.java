/*
 * Binds the detail activity's four @BindView fields by resource id and attaches its @OnClick
 * handler to the publish button. The publish view is kept in view2131427741 so that unbind can
 * detach the listener later. unbind nulls every bound field and may run only once; a second call
 * throws because target has been cleared.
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

public class SnsCourseGroupDetailActivity_ViewBinding implements Unbinder {
  private SnsCourseGroupDetailActivity target;

  private View view2131427741;

  public SnsCourseGroupDetailActivity_ViewBinding(SnsCourseGroupDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SnsCourseGroupDetailActivity_ViewBinding(final SnsCourseGroupDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // The description names both the field and the method, so an error for a missing id reports
    // both bindings that depend on it.
    view = Utils.findRequiredView(source, R.id.publish, "field 'mPublish' and method 'onViewClicked'");
    target.mPublish = Utils.castView(view, R.id.publish, "field 'mPublish'", FloatingView.class);
    view2131427741 = view;
    // The debouncing listener ignores a click that arrives while a previous click is still being
    // handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", CommonTitleBar.class);
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'mLoadingLayout'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    SnsCourseGroupDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mPublish = null;
    target.mTitlebar = null;
    target.mLoadingLayout = null;

    // Detaching the listener drops its reference to the activity, which the anonymous listener
    // captured as target.
    view2131427741.setOnClickListener(null);
    view2131427741 = null;
  }
}
