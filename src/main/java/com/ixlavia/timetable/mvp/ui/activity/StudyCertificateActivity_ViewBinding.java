/*
 * Connects the activity's four view fields to views found in the layout and clears them again. The
 * one-argument constructor searches the window's decor view. Each lookup fails with an error
 * naming the field if the id is missing or the view has another type. unbind may run only once: it
 * drops the target first, so a second call throws IllegalStateException.
 */
package com.ixlavia.timetable.mvp.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlavia.timetable.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import ezy.ui.layout.LoadingLayout;

public class StudyCertificateActivity_ViewBinding implements Unbinder {
  private StudyCertificateActivity target;

  public StudyCertificateActivity_ViewBinding(StudyCertificateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StudyCertificateActivity_ViewBinding(StudyCertificateActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    StudyCertificateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, which is why hideLoading checks
    // swipeRefresh.
    target.titleBar = null;
    target.recyclerView = null;
    target.swipeRefresh = null;
    target.loading = null;
  }
}
