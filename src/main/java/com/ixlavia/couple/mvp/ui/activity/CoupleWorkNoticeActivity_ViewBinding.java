/*
 * ButterKnife binding that finds the title bar and recycler view by id in the activity's view
 * tree, assigns them to its fields, and nulls those fields again on unbind.
 */
package com.ixlavia.couple.mvp.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlavia.couple.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class CoupleWorkNoticeActivity_ViewBinding implements Unbinder {
  private CoupleWorkNoticeActivity target;

  @UiThread
  public CoupleWorkNoticeActivity_ViewBinding(CoupleWorkNoticeActivity target) {
    // Uses the window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CoupleWorkNoticeActivity_ViewBinding(CoupleWorkNoticeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view has the wrong type, and the
    // quoted name appears in that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoupleWorkNoticeActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.recyclerView = null;
  }
}
