/*
 * Fills StudyMarkerActivity's title bar, search box, list, refresh layout and loading layout
 * fields from its layout, and nulls them again in unbind. No click listeners are set here: the
 * activity wires its own listeners in initData. A view that is absent or of another type makes
 * findRequiredViewAsType throw while the binding is built.
 */
package com.ixlavia.study.mvp.ui.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlavia.study.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.xw.repo.XEditText;

import ezy.ui.layout.LoadingLayout;

public class StudyMarkerActivity_ViewBinding implements Unbinder {
  private StudyMarkerActivity target;

  @UiThread
  public StudyMarkerActivity_ViewBinding(StudyMarkerActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudyMarkerActivity_ViewBinding(StudyMarkerActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
    target.txtSeachStr = Utils.findRequiredViewAsType(source, R.id.txt_seachStr, "field 'txtSeachStr'", XEditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    StudyMarkerActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.txtSeachStr = null;
    target.recyclerView = null;
    target.refresh = null;
    target.loading = null;
  }
}
