/*
 * Binds the title bar, indicator and pager of the assign-name activity to its fields and clears
 * them again. Each lookup throws if the id is missing or the view has another type, so the layout
 * must keep these ids and types.
 */
package com.ixlavia.im.mvp.ui.activity;

import androidx.viewpager.widget.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlavia.commonres.TabPageIndicator;
import com.ixlavia.im.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class IMAssignNameActivity_ViewBinding implements Unbinder {
  private IMAssignNameActivity target;

  public IMAssignNameActivity_ViewBinding(IMAssignNameActivity target) {
    // Searches the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public IMAssignNameActivity_ViewBinding(IMAssignNameActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", CommonTitleBar.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", TabPageIndicator.class);
    target.mMViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mMViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    IMAssignNameActivity target = this.target;
    // The target is nulled first, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mIndicator = null;
    target.mMViewPager = null;
  }
}
