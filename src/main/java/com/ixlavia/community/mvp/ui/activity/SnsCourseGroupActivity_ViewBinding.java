/*
 * Binds the three views that SnsCourseGroupActivity marks with @BindView to its fields by resource
 * id, and clears them on unbind. The one-argument constructor searches the window's decor view.
 * findRequiredViewAsType throws when an id is missing or its view has the wrong type, and the
 * error message names the field concerned.
 */
package com.ixlavia.community.mvp.ui.activity;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlavia.community.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import ezy.ui.layout.LoadingLayout;

public class SnsCourseGroupActivity_ViewBinding implements Unbinder {
  private SnsCourseGroupActivity target;

  public SnsCourseGroupActivity_ViewBinding(SnsCourseGroupActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SnsCourseGroupActivity_ViewBinding(SnsCourseGroupActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    SnsCourseGroupActivity target = this.target;
    // unbind may run only once: the first call clears target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.recyclerView = null;
    target.loading = null;
  }
}
