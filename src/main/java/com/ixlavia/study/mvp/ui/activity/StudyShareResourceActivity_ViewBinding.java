/*
 * Binds the activity's title bar, list and loading layout into its fields by view id and clears
 * those fields again in unbind. Either constructor does the lookup at once, so the layout must
 * already be in place. After unbind the binding is spent.
 */
package com.ixlavia.study.mvp.ui.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlavia.study.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import ezy.ui.layout.LoadingLayout;

/**
 * Binds the title bar, list and loading layout of StudyShareResourceActivity.
 */
public class StudyShareResourceActivity_ViewBinding implements Unbinder {
  private StudyShareResourceActivity target;

  @UiThread
  public StudyShareResourceActivity_ViewBinding(StudyShareResourceActivity target) {
    // Looks the views up from the window's decor view, so the content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudyShareResourceActivity_ViewBinding(StudyShareResourceActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing or the view has
    // another type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    StudyShareResourceActivity target = this.target;
    // A second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is detached first; the activity's three view fields are then nulled.
    this.target = null;

    target.titleBar = null;
    target.recyclerView = null;
    target.loading = null;
  }
}
