/*
 * Binds the pager and tab indicator of a NewLearnFragment layout to the fragment's fields.
 * unbind() clears both fields and the stored target, so a second call throws.
 */
package com.ixlavia.vocational.mvp.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlavia.commonres.CustomViewPager;
import com.ixlavia.commonres.TabPageIndicator;
import com.ixlavia.vocational.R;

public class NewLearnFragment_ViewBinding implements Unbinder {
  private NewLearnFragment target;

  public NewLearnFragment_ViewBinding(NewLearnFragment target, View source) {
    this.target = target;

    // A missing id or a view of another class throws IllegalStateException here, so initData can
    // rely on both fields being set.
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", TabPageIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", CustomViewPager.class);
  }

  @Override
  public void unbind() {
    NewLearnFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indicator = null;
    target.mViewPager = null;
  }
}
