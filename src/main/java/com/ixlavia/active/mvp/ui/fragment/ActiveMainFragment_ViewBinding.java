/*
 * Connects ActiveMainFragment's annotated view fields to views looked up by id in the given source
 * view. It also attaches click listeners to mDay and lookActiveBtn that forward to onViewClicked.
 * A required view that is missing or of the wrong type makes the constructor fail, with the
 * description string naming the field. unbind undoes this: it nulls every field and removes the
 * two listeners. It can run only once per binding.
 */
package com.ixlavia.active.mvp.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.ixlavia.active.R;
import com.rd.PageIndicatorView;

import ezy.ui.layout.LoadingLayout;

public class ActiveMainFragment_ViewBinding implements Unbinder {
  private ActiveMainFragment target;

  /**
   * Kept so unbind can remove the click listener; the fragment's own field is nulled before that
   * happens.
   */
  private View mDayView;

  private View lookActiveBtnView;

  public ActiveMainFragment_ViewBinding(final ActiveMainFragment target, View source) {
    this.target = target;

    View view;
    target.convenientBanner = Utils.findRequiredViewAsType(source, R.id.convenientBanner, "field 'convenientBanner'", ConvenientBanner.class);
    target.pageIndicator = Utils.findRequiredViewAsType(source, R.id.pageIndicator, "field 'pageIndicator'", PageIndicatorView.class);
    target.bannerLayout = Utils.findRequiredViewAsType(source, R.id.bannerLayout, "field 'bannerLayout'", LinearLayout.class);
    target.mTask = Utils.findRequiredViewAsType(source, R.id.mTask, "field 'mTask'", TextView.class);
    // Looked up as a plain View first because the same view is both cast into the field and given
    // a listener.
    view = Utils.findRequiredView(source, R.id.mDay, "field 'mDay' and method 'onViewClicked'");
    target.mDay = Utils.castView(view, R.id.mDay, "field 'mDay'", TextView.class);
    mDayView = view;
    // The debouncing listener drops a click that arrives right after an earlier handled one, so a
    // double tap opens the calendar once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.lookActiveBtn, "field 'lookActiveBtn' and method 'onViewClicked'");
    target.lookActiveBtn = Utils.castView(view, R.id.lookActiveBtn, "field 'lookActiveBtn'", TextView.class);
    lookActiveBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ActiveMainFragment target = this.target;
    // The target is cleared on the first call, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.convenientBanner = null;
    target.pageIndicator = null;
    target.bannerLayout = null;
    target.mTask = null;
    target.mDay = null;
    target.recyclerView = null;
    target.loading = null;
    target.swipeRefresh = null;
    target.lookActiveBtn = null;
    target.emptyLayout = null;

    // Removing the listeners stops the views from holding anonymous listeners that still point at
    // the fragment.
    mDayView.setOnClickListener(null);
    mDayView = null;
    lookActiveBtnView.setOnClickListener(null);
    lookActiveBtnView = null;
  }
}
