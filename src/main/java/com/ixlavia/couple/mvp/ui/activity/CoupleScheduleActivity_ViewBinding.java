/*
 * Connects CoupleScheduleActivity's view fields to views found under a root view and wires the add
 * icon's click to the activity's onClick; unbind later clears those references. Each lookup
 * requires its id to exist with the expected type.
 */
package com.ixlavia.couple.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlavia.couple.R;
import com.necer.calendar.Miui10Calendar;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class CoupleScheduleActivity_ViewBinding implements Unbinder {
  private CoupleScheduleActivity target;

  /**
   * Holds the add icon so unbind can remove its click listener after the activity's fields are
   * cleared.
   */
  private View viewa74;

  @UiThread
  public CoupleScheduleActivity_ViewBinding(CoupleScheduleActivity target) {
    // Uses the window's decor view as the root, so ids are looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CoupleScheduleActivity_ViewBinding(final CoupleScheduleActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", CommonTitleBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mMCalendar = Utils.findRequiredViewAsType(source, R.id.calendar, "field 'mMCalendar'", Miui10Calendar.class);
    view = Utils.findRequiredView(source, R.id.imgAdd, "field 'mImgAdd' and method 'onClick'");
    target.mImgAdd = Utils.castView(view, R.id.imgAdd, "field 'mImgAdd'", ImageView.class);
    viewa74 = view;
    // The debouncing listener drops clicks that follow too closely after an accepted one, then
    // calls the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CoupleScheduleActivity target = this.target;
    // A second unbind fails fast because the first one already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mRecyclerView = null;
    target.mMCalendar = null;
    target.mImgAdd = null;

    viewa74.setOnClickListener(null);
    viewa74 = null;
  }
}
