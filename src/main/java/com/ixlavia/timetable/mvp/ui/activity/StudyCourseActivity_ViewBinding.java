/*
 * Binds the activity's eight view fields to views found by id and clears them again on unbind. The
 * one-argument constructor searches the window's decor view, so the content view must already be
 * set; a missing view or one of the wrong type makes findRequiredViewAsType throw, with the quoted
 * field name in the message.
 */
package com.ixlavia.timetable.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlavia.timetable.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import ezy.ui.layout.LoadingLayout;

public class StudyCourseActivity_ViewBinding implements Unbinder {
  private StudyCourseActivity target;

  public StudyCourseActivity_ViewBinding(StudyCourseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for every id; each view found is cast to the field's declared
   * type.
   */
  public StudyCourseActivity_ViewBinding(StudyCourseActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
    target.courseTotal = Utils.findRequiredViewAsType(source, R.id.courseTotal, "field 'courseTotal'", TextView.class);
    target.courseDone = Utils.findRequiredViewAsType(source, R.id.courseDone, "field 'courseDone'", TextView.class);
    target.scoreTotal = Utils.findRequiredViewAsType(source, R.id.scoreTotal, "field 'scoreTotal'", TextView.class);
    target.scorePoint = Utils.findRequiredViewAsType(source, R.id.scorePoint, "field 'scorePoint'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
  }

  /**
   * Can run once only: target is cleared first, so a second call throws IllegalStateException, and
   * every view field is nulled so the activity keeps no references to its views.
   */
  @Override
  public void unbind() {
    StudyCourseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.courseTotal = null;
    target.courseDone = null;
    target.scoreTotal = null;
    target.scorePoint = null;
    target.recyclerView = null;
    target.swipeRefresh = null;
    target.loading = null;
  }
}
