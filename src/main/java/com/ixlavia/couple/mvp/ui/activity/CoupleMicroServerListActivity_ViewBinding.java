/*
 * Assigns the activity's three view fields from views found by id under a root view, and clears
 * them again in unbind.
 */
package com.ixlavia.couple.mvp.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlavia.couple.R;
import com.ixlavia.couple.widget.CoupleGlobalEmptyView;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class CoupleMicroServerListActivity_ViewBinding implements Unbinder {
  private CoupleMicroServerListActivity target;

  public CoupleMicroServerListActivity_ViewBinding(CoupleMicroServerListActivity target) {
    // With no root given, the activity window's decor view is used, so lookups cover the whole
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  public CoupleMicroServerListActivity_ViewBinding(CoupleMicroServerListActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, and the message names
    // the field.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", CoupleGlobalEmptyView.class);
  }

  @Override
  public void unbind() {
    CoupleMicroServerListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind call hits the null check and
    // throws.
    this.target = null;

    target.titleBar = null;
    target.recyclerView = null;
    target.emptyView = null;
  }
}
