/*
 * Connects the activity's annotated view fields and its area click handler to the inflated layout,
 * and clears them again. The constructor looks up each view by id under the given root and assigns
 * it to the matching activity field. A missing view, or one of the wrong type, makes the lookup
 * throw. unbind can succeed only once.
 */
package com.ixlavia.learnservice.mvp.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlavia.learnservice.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import ezy.ui.layout.LoadingLayout;

public class LearnExamSchoolChooseActivity_ViewBinding implements Unbinder {
  private LearnExamSchoolChooseActivity target;

  private View rlAreaView;

  public LearnExamSchoolChooseActivity_ViewBinding(LearnExamSchoolChooseActivity target) {
    // The window's decor view is used as the root, so the layout must already be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public LearnExamSchoolChooseActivity_ViewBinding(final LearnExamSchoolChooseActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.tvExamSchoolChoosed = Utils.findRequiredViewAsType(source, R.id.tv_examSchoolChoosed, "field 'tvExamSchoolChoosed'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_area, "field 'rlArea' and method 'onViewClicked'");
    target.rlArea = Utils.castView(view, R.id.rl_area, "field 'rlArea'", RelativeLayout.class);
    // Kept so that unbind can remove the click listener later.
    rlAreaView = view;
    // The debouncing listener drops clicks that arrive too close together before it calls
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    LearnExamSchoolChooseActivity target = this.target;
    // A second call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvArea = null;
    target.tvExamSchoolChoosed = null;
    target.rlArea = null;
    target.recyclerView = null;
    target.swipeRefresh = null;
    target.loading = null;

    rlAreaView.setOnClickListener(null);
    rlAreaView = null;
  }
}
