/*
 * Looks up the activity's five views under a root view and assigns them to its fields, then clears
 * those fields on unbind. The one-argument constructor uses the window's decor view as the root,
 * so the content view must already be set.
 */
package com.ixlavia.study.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlavia.study.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import ezy.ui.layout.LoadingLayout;

public class StudyOfflineCacheActivity_ViewBinding implements Unbinder {
  private StudyOfflineCacheActivity target;

  @UiThread
  public StudyOfflineCacheActivity_ViewBinding(StudyOfflineCacheActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudyOfflineCacheActivity_ViewBinding(StudyOfflineCacheActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, and the message names the field.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
    target.loadHint = Utils.findRequiredViewAsType(source, R.id.loadHint, "field 'loadHint'", TextView.class);
    target.txtModule = Utils.findRequiredViewAsType(source, R.id.txt_module, "field 'txtModule'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    StudyOfflineCacheActivity target = this.target;
    // unbind works only once. The target reference is cleared first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.loadHint = null;
    target.txtModule = null;
    target.recyclerView = null;
    target.loading = null;
  }
}
