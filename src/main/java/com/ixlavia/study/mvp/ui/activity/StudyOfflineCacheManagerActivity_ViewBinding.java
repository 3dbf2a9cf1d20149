/*
 * Binds the manager activity's title bar, size label and expandable list from a root view, and
 * nulls those fields on unbind. With a single argument the root is the window's decor view.
 */
package com.ixlavia.study.mvp.ui.activity;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlavia.study.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class StudyOfflineCacheManagerActivity_ViewBinding implements Unbinder {
  private StudyOfflineCacheManagerActivity target;

  @UiThread
  public StudyOfflineCacheManagerActivity_ViewBinding(StudyOfflineCacheManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudyOfflineCacheManagerActivity_ViewBinding(StudyOfflineCacheManagerActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is of another type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
    target.employSize = Utils.findRequiredViewAsType(source, R.id.employSize, "field 'employSize'", TextView.class);
    target.offlineCacheList = Utils.findRequiredViewAsType(source, R.id.offlineCacheList, "field 'offlineCacheList'", ExpandableListView.class);
  }

  @Override
  public void unbind() {
    StudyOfflineCacheManagerActivity target = this.target;
    // A second unbind throws because the first one clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.employSize = null;
    target.offlineCacheList = null;
  }
}
