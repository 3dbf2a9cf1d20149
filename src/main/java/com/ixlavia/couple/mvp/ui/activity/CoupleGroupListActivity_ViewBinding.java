/*
 * Binds the activity's three view fields by id and clears them again on unbind. The one-argument
 * constructor searches the window's decor view. findRequiredViewAsType throws if an id is absent
 * from the layout or the view has a different type.
 */
package com.ixlavia.couple.mvp.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlavia.couple.R;
import com.ixlavia.couple.widget.CoupleGlobalEmptyView;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class CoupleGroupListActivity_ViewBinding implements Unbinder {
  private CoupleGroupListActivity target;

  @UiThread
  public CoupleGroupListActivity_ViewBinding(CoupleGroupListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CoupleGroupListActivity_ViewBinding(CoupleGroupListActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
    target.groupList = Utils.findRequiredViewAsType(source, R.id.groupList, "field 'groupList'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", CoupleGlobalEmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoupleGroupListActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.groupList = null;
    target.emptyView = null;
  }
}
