/*
 * Connects the notice list activity's title bar, search field, RecyclerView, SwipeRefreshLayout
 * and LoadingLayout fields to the layout views with matching ids, and releases them on unbind. The
 * one-argument constructor searches the window's decor view. Each lookup raises an error naming
 * the field when its view is absent or has another type, so the layout must contain all five.
 */
package com.ixlavia.study.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlavia.study.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import ezy.ui.layout.LoadingLayout;

public class StudyNoticeIndexActivity_ViewBinding implements Unbinder {
  private StudyNoticeIndexActivity target;

  @UiThread
  public StudyNoticeIndexActivity_ViewBinding(StudyNoticeIndexActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudyNoticeIndexActivity_ViewBinding(StudyNoticeIndexActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
    target.txtSeachStr = Utils.findRequiredViewAsType(source, R.id.txt_seachStr, "field 'txtSeachStr'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudyNoticeIndexActivity target = this.target;
    // The first unbind nulls target, so a second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.txtSeachStr = null;
    target.recyclerView = null;
    target.refresh = null;
    target.loading = null;
  }
}
