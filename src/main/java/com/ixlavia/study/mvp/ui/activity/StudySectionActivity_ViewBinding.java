/*
 * Looks up the activity's views by id, stores them in its bound fields and routes clicks on the
 * back, more and download buttons to onViewClicked; unbind reverses all of it. Each required
 * lookup throws if the view is missing or has the wrong type, so the layout must contain every one
 * of these ids.
 */
package com.ixlavia.study.mvp.ui.activity;

import android.view.View;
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

import com.ixlavia.study.R;
import com.ixlavia.study.widget.StudyIconTextView;

import ezy.ui.layout.LoadingLayout;

public class StudySectionActivity_ViewBinding implements Unbinder {
  private StudySectionActivity target;

  /**
   * The clickable views are kept so that unbind can remove their listeners.
   */
  private View view2161;

  private View view2163;

  private View view2162;

  @UiThread
  public StudySectionActivity_ViewBinding(StudySectionActivity target) {
    // With no source given, views are searched in the window's decor view, the whole activity
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudySectionActivity_ViewBinding(final StudySectionActivity target, View source) {
    this.target = target;

    View view;
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", LinearLayout.class);
    view2161 = view;
    // A debouncing listener ignores a second click that arrives before the first is handled, so a
    // double tap does not open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_more, "field 'btnMore' and method 'onViewClicked'");
    target.btnMore = Utils.castView(view, R.id.btn_more, "field 'btnMore'", StudyIconTextView.class);
    view2163 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_download, "field 'btnDownload' and method 'onViewClicked'");
    target.btnDownload = Utils.castView(view, R.id.btn_download, "field 'btnDownload'", StudyIconTextView.class);
    view2162 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.courseTitle = Utils.findRequiredViewAsType(source, R.id.courseTitle, "field 'courseTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudySectionActivity target = this.target;
    // A second unbind throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLayout = null;
    target.btnBack = null;
    target.btnMore = null;
    target.btnDownload = null;
    target.courseTitle = null;
    target.recyclerView = null;
    target.refresh = null;
    target.loading = null;

    // Removing the listeners drops their references to the activity held by the views.
    view2161.setOnClickListener(null);
    view2161 = null;
    view2163.setOnClickListener(null);
    view2163 = null;
    view2162.setOnClickListener(null);
    view2162 = null;
  }
}
