/*
 * Binds the list fragment's recycler view, swipe refresh layout and loading layout by id when
 * constructed, and nulls them in unbind. The fragment's initData uses all three fields, so this
 * binding has to exist before initData runs. A second unbind call throws.
 */
package com.ixlavia.study.mvp.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlavia.study.R;

import ezy.ui.layout.LoadingLayout;

public class StudySolveQuestionItemFragment_ViewBinding implements Unbinder {
  private StudySolveQuestionItemFragment target;

  @UiThread
  public StudySolveQuestionItemFragment_ViewBinding(StudySolveQuestionItemFragment target,
      View source) {
    this.target = target;

    // Throws at bind time if an id is missing or its view has a different type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudySolveQuestionItemFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Reset before the fields are cleared, so a repeated unbind reaches the exception above.
    this.target = null;

    target.recyclerView = null;
    target.refresh = null;
    target.loading = null;
  }
}
