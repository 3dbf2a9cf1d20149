/*
 * Connects SnsHeadmasterFragment to its inflated layout. The constructor looks up followTxt,
 * groupTxt and mViewPager in source, assigns them to the fragment's fields, and routes clicks on
 * both labels to onViewClicked. unbind reverses this and may run only once. The fields
 * view7f0b00d9 and view7f0b00e7 keep the two clickable views so that their listeners can be
 * detached later.
 */
package com.ixlavia.community.mvp.ui.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlavia.community.R;

public class SnsHeadmasterFragment_ViewBinding implements Unbinder {
  private SnsHeadmasterFragment target;

  private View view7f0b00d9;

  private View view7f0b00e7;

  @UiThread
  public SnsHeadmasterFragment_ViewBinding(final SnsHeadmasterFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the message string names the field and
    // method that needed it.
    view = Utils.findRequiredView(source, R.id.followTxt, "field 'followTxt' and method 'onViewClicked'");
    target.followTxt = Utils.castView(view, R.id.followTxt, "field 'followTxt'", TextView.class);
    view7f0b00d9 = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks before calling doClick, so a
    // double tap does not switch pages twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.groupTxt, "field 'groupTxt' and method 'onViewClicked'");
    target.groupTxt = Utils.castView(view, R.id.groupTxt, "field 'groupTxt'", TextView.class);
    view7f0b00e7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SnsHeadmasterFragment target = this.target;
    // A second unbind fails fast instead of nulling fields on an already released fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.followTxt = null;
    target.groupTxt = null;
    target.mViewPager = null;

    // Listeners are cleared so the label views no longer reach the fragment through the anonymous
    // click handlers.
    view7f0b00d9.setOnClickListener(null);
    view7f0b00d9 = null;
    view7f0b00e7.setOnClickListener(null);
    view7f0b00e7 = null;
  }
}
