/*
 * Binds the activity's layout views to its fields and wires the search area's click to
 * onViewClicked. unbind reverses this by clearing the fields and removing the listener.
 */
package com.ixlavia.couple.mvp.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlavia.couple.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.xw.repo.XEditText;

public class CoupleOrgJoinActivity_ViewBinding implements Unbinder {
  private CoupleOrgJoinActivity target;

  private View rlSearchView;

  @UiThread
  public CoupleOrgJoinActivity_ViewBinding(CoupleOrgJoinActivity target) {
    // This constructor uses the window's decor view as the root in which every id is looked up.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CoupleOrgJoinActivity_ViewBinding(final CoupleOrgJoinActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired lookup throws if the id is absent or the view has another type. The quoted
    // description names the failing field in that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
    view = Utils.findRequiredView(source, R.id.rlSearch, "field 'rlSearch' and method 'onViewClicked'");
    target.rlSearch = Utils.castView(view, R.id.rlSearch, "field 'rlSearch'", RelativeLayout.class);
    // The search view is kept so unbind can remove its click listener.
    rlSearchView = view;
    // Butter Knife's debouncing listener drops clicks that come too quickly after another, so fast
    // repeated taps run onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etOrg = Utils.findRequiredViewAsType(source, R.id.etOrg, "field 'etOrg'", XEditText.class);
    target.llOrgTip = Utils.findRequiredViewAsType(source, R.id.llOrgTip, "field 'llOrgTip'", LinearLayout.class);
    target.llNoOrg = Utils.findRequiredViewAsType(source, R.id.llNoOrg, "field 'llNoOrg'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoupleOrgJoinActivity target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.rlSearch = null;
    target.etOrg = null;
    target.llOrgTip = null;
    target.llNoOrg = null;
    target.recyclerView = null;

    // Removing the listener breaks the view's link to the activity through the anonymous listener.
    rlSearchView.setOnClickListener(null);
    rlSearchView = null;
  }
}
