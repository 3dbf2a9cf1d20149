/*
 * Binds GuidingActivity's view pager, indicator container and join button from a root view. Clicks
 * on the join button are routed to the activity's onViewClicked, and unbind clears every reference
 * again.
 */
package com.ixlavia.vocational.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlavia.vocational.R;

public class GuidingActivity_ViewBinding implements Unbinder {
  private GuidingActivity target;

  /**
   * Kept so that unbind can detach the click listener from the join button.
   */
  private View view7f0900fc;

  public GuidingActivity_ViewBinding(GuidingActivity target) {
    // With no root view given, the views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public GuidingActivity_ViewBinding(final GuidingActivity target, View source) {
    this.target = target;

    View view;
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    target.mViewGroup = Utils.findRequiredViewAsType(source, R.id.view_group, "field 'mViewGroup'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_join, "field 'btnJoin' and method 'onViewClicked'");
    target.btnJoin = Utils.castView(view, R.id.btn_join, "field 'btnJoin'", Button.class);
    view7f0900fc = view;
    // DebouncingOnClickListener drops rapid repeat taps before it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    GuidingActivity target = this.target;
    // A second unbind call fails here, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewpager = null;
    target.mViewGroup = null;
    target.btnJoin = null;

    view7f0900fc.setOnClickListener(null);
    view7f0900fc = null;
  }
}
