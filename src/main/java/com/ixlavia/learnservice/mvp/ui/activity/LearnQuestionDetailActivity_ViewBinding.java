/*
 * Butterknife view binding for the question-detail activity. The constructor looks up each
 * required view by ID inside a root view and stores it in the activity's fields. The unsolve and
 * solve views get debouncing click listeners that both forward to the activity's onViewClicked.
 * The binding keeps those two views so unbind can detach their listeners. unbind may run only
 * once, and it nulls the activity's view fields.
 */
package com.ixlavia.learnservice.mvp.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlavia.learnservice.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import ezy.ui.layout.LoadingLayout;

public class LearnQuestionDetailActivity_ViewBinding implements Unbinder {
  private LearnQuestionDetailActivity target;

  private View view1082;

  private View view1080;

  @UiThread
  public LearnQuestionDetailActivity_ViewBinding(LearnQuestionDetailActivity target) {
    // The window's decor view is the root, so lookups can reach any view in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LearnQuestionDetailActivity_ViewBinding(final LearnQuestionDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The required lookup throws if the layout has no view with this ID, so a missing view fails
    // at bind time instead of as a later null.
    view = Utils.findRequiredView(source, R.id.unsolve, "field 'unsolve' and method 'onViewClicked'");
    target.unsolve = Utils.castView(view, R.id.unsolve, "field 'unsolve'", TextView.class);
    // Kept so unbind can remove this listener, which holds the activity.
    view1082 = view;
    // Both listeners call the same handler, which must tell unsolve from solve by the clicked
    // view's ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.solve, "field 'solve' and method 'onViewClicked'");
    target.solve = Utils.castView(view, R.id.solve, "field 'solve'", TextView.class);
    view1080 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlSolve = Utils.findRequiredViewAsType(source, R.id.ll_solve, "field 'mLlSolve'", LinearLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LearnQuestionDetailActivity target = this.target;
    // A second unbind hits this check, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.recyclerView = null;
    target.unsolve = null;
    target.solve = null;
    target.mLlSolve = null;
    target.loading = null;

    view1082.setOnClickListener(null);
    view1082 = null;
    view1080.setOnClickListener(null);
    view1080 = null;
  }
}
