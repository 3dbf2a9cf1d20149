/*
 * Assigns ActiveCalendarFragment's view fields from views found by id under the root, and routes
 * taps on activeDate to onViewClicked. unbind undoes both and may run only once.
 */
package com.ixlavia.active.mvp.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlavia.active.R;
import com.necer.calendar.MonthCalendar;

import ezy.ui.layout.LoadingLayout;

public class ActiveCalendarFragment_ViewBinding implements Unbinder {
  private ActiveCalendarFragment target;

  private View activeDateView;

  @UiThread
  public ActiveCalendarFragment_ViewBinding(final ActiveCalendarFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and its message names the field and method
    // from this description.
    view = Utils.findRequiredView(source, R.id.activeDate, "field 'activeDate' and method 'onViewClicked'");
    target.activeDate = Utils.castView(view, R.id.activeDate, "field 'activeDate'", TextView.class);
    // Kept so that unbind can still remove the click listener after the fragment's field is
    // cleared.
    activeDateView = view;
    // The debouncing listener drops clicks that repeat within a short window, so a double tap does
    // not toggle the panel twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.monthLayout = Utils.findRequiredViewAsType(source, R.id.monthLayout, "field 'monthLayout'", LinearLayout.class);
    target.monthCalendar = Utils.findRequiredViewAsType(source, R.id.monthCalendar, "field 'monthCalendar'", MonthCalendar.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ActiveCalendarFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, which is why hideLoading checks swipeRefresh
    // before using it.
    target.activeDate = null;
    target.recyclerView = null;
    target.monthLayout = null;
    target.monthCalendar = null;
    target.loading = null;
    target.swipeRefresh = null;

    activeDateView.setOnClickListener(null);
    activeDateView = null;
  }
}
