/*
 * Looks up the fragment's views by id and assigns them to its fields. It attaches debounced click
 * listeners to both labels that forward to onViewClicked. unbind clears the fields and listeners
 * and can run only once per binding.
 */
package com.ixlavia.community.mvp.ui.fragment;

import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlavia.community.R;

public class SnsCommunityFragment_ViewBinding implements Unbinder {
  private SnsCommunityFragment target;

  private View followTxtView;
  private View groupTxtView;

  public SnsCommunityFragment_ViewBinding(final SnsCommunityFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, with a message naming the field and method.
    view = Utils.findRequiredView(source, R.id.followTxt, "field 'followTxt' and method 'onViewClicked'");
    target.followTxt = Utils.castView(view, R.id.followTxt, "field 'followTxt'", TextView.class);
    // The view is kept so unbind can detach its listener after the target field is nulled.
    followTxtView = view;
    // The debouncing listener drops rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.groupTxt, "field 'groupTxt' and method 'onViewClicked'");
    target.groupTxt = Utils.castView(view, R.id.groupTxt, "field 'groupTxt'", TextView.class);
    groupTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    SnsCommunityFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a second unbind hits the null check and throws.
    this.target = null;

    target.followTxt = null;
    target.groupTxt = null;
    target.mViewPager = null;

    followTxtView.setOnClickListener(null);
    followTxtView = null;
    groupTxtView.setOnClickListener(null);
    groupTxtView = null;
  }
}
