/*
 * Connects the title bar, list, loading layout and refresh layout of the chat record activity to
 * its fields, and releases them in unbind. Each lookup throws if the id is absent from the layout
 * or the view has another type, so the layout must keep all four ids.
 */
package com.ixlavia.im.mvp.ui.activity;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlavia.im.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import ezy.ui.layout.LoadingLayout;

public class IMChatRecordActivity_ViewBinding implements Unbinder {
  private IMChatRecordActivity target;

  public IMChatRecordActivity_ViewBinding(IMChatRecordActivity target) {
    // Searches the activity's decor view, so the layout must already be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public IMChatRecordActivity_ViewBinding(IMChatRecordActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", CommonTitleBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'mLoading'", LoadingLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    IMChatRecordActivity target = this.target;
    // The target is nulled before the fields are cleared, so a second unbind throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mRecyclerView = null;
    target.mLoading = null;
    target.mRefreshLayout = null;
  }
}
