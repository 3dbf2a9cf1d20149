/*
 * Binds LearnExamCourseChooseActivity's annotated fields to views found under a root view and
 * connects the next button to onViewClicked. Construction looks up each view by ID and fails when
 * one is missing or has the wrong type. unbind clears those fields and the button's listener, and
 * it may only run once.
 */
package com.ixlavia.learnservice.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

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

public class LearnExamCourseChooseActivity_ViewBinding implements Unbinder {
  private LearnExamCourseChooseActivity target;

  /**
   * view2156 keeps the next button so that unbind can remove its click listener after the
   * activity's field has been cleared.
   */
  private View view2156;

  @UiThread
  public LearnExamCourseChooseActivity_ViewBinding(LearnExamCourseChooseActivity target) {
    // With no explicit root, the lookups start at the window's decor view, so the content layout
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LearnExamCourseChooseActivity_ViewBinding(final LearnExamCourseChooseActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
    target.tvTopText = Utils.findRequiredViewAsType(source, R.id.tv_topText, "field 'tvTopText'", TextView.class);
    target.againRecyclerView = Utils.findRequiredViewAsType(source, R.id.againRecyclerView, "field 'againRecyclerView'", RecyclerView.class);
    target.examChooseAgain = Utils.findRequiredViewAsType(source, R.id.exam_choose_again, "field 'examChooseAgain'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onViewClicked'");
    target.btNext = Utils.castView(view, R.id.bt_next, "field 'btNext'", Button.class);
    view2156 = view;
    // DebouncingOnClickListener filters rapid repeated clicks before it calls onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LearnExamCourseChooseActivity target = this.target;
    // A second call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvTopText = null;
    target.againRecyclerView = null;
    target.examChooseAgain = null;
    target.recyclerView = null;
    target.btNext = null;
    target.swipeRefresh = null;
    target.loading = null;

    view2156.setOnClickListener(null);
    view2156 = null;
  }
}
