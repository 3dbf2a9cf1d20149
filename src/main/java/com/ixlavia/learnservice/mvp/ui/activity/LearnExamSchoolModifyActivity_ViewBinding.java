/*
 * Binds the views of LearnExamSchoolModifyActivity by id and routes clicks on its next button and
 * its two choose buttons to onViewClicked. The constructor finds each view in the source, casts it
 * to its field's type and stores it on the activity. unbind nulls those fields and removes the
 * click listeners, and any later unbind throws.
 */
package com.ixlavia.learnservice.mvp.ui.activity;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlavia.learnservice.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import ezy.ui.layout.LoadingLayout;

public class LearnExamSchoolModifyActivity_ViewBinding implements Unbinder {
  private LearnExamSchoolModifyActivity target;

  /**
   * The three clickable views are kept here so unbind can remove their listeners after the
   * activity's fields are cleared.
   */
  private View btNextView;

  private View bsChooseView;

  private View jkChooseView;

  @UiThread
  public LearnExamSchoolModifyActivity_ViewBinding(LearnExamSchoolModifyActivity target) {
    // Searches the whole window, so the activity's layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LearnExamSchoolModifyActivity_ViewBinding(final LearnExamSchoolModifyActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if a view is missing or has another type; the quoted text names the field in that
    // error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onViewClicked'");
    target.btNext = Utils.castView(view, R.id.bt_next, "field 'btNext'", Button.class);
    btNextView = view;
    // The debouncing listener filters rapid repeat clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bsRecyclerView = Utils.findRequiredViewAsType(source, R.id.bsRecyclerView, "field 'bsRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bsChoose, "field 'bsChoose' and method 'onViewClicked'");
    target.bsChoose = Utils.castView(view, R.id.bsChoose, "field 'bsChoose'", Button.class);
    bsChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.jkRecyclerView = Utils.findRequiredViewAsType(source, R.id.jkRecyclerView, "field 'jkRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.jkChoose, "field 'jkChoose' and method 'onViewClicked'");
    target.jkChoose = Utils.castView(view, R.id.jkChoose, "field 'jkChoose'", Button.class);
    jkChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LearnExamSchoolModifyActivity target = this.target;
    // The target is cleared first, so a second call fails here instead of touching views that are
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.swipeRefresh = null;
    target.loading = null;
    target.btNext = null;
    target.bsRecyclerView = null;
    target.bsChoose = null;
    target.jkRecyclerView = null;
    target.jkChoose = null;

    // Removing the listeners stops the views from holding the activity through their callbacks.
    btNextView.setOnClickListener(null);
    btNextView = null;
    bsChooseView.setOnClickListener(null);
    bsChooseView = null;
    jkChooseView.setOnClickListener(null);
    jkChooseView = null;
  }
}
