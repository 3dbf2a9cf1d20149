/*
 * Binds CourseCalendarActivity's views. The two-argument constructor finds each view by id under
 * source, casts it to the field's type and assigns it, failing with the quoted field name if a
 * view is missing or of another type. The back, customer_service, calendarLeft and calendarRight
 * views also get a debouncing click listener that forwards to onViewClicked. Each of those four
 * views is kept in its own field so unbind can detach its listener. The one-argument constructor
 * uses the window's decor view as source, and unbind clears every field and listener.
 */
package com.ixlavia.timetable.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlavia.timetable.R;
import com.necer.calendar.Miui10Calendar;

import ezy.ui.layout.LoadingLayout;

public class CourseCalendarActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null once unbind has run, which is how unbind detects a second call.
   */
  private CourseCalendarActivity target;

  private View view2101;

  private View view2179;

  private View view2132;

  private View view2133;

  public CourseCalendarActivity_ViewBinding(CourseCalendarActivity target) {
    // Binding against the decor view means the content layout must already be set, or the required
    // views are not found.
    this(target, target.getWindow().getDecorView());
  }

  public CourseCalendarActivity_ViewBinding(final CourseCalendarActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, naming the field and method, when the id is
    // absent under source.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2101 = view;
    // DebouncingOnClickListener drops further clicks until the current one has been processed, so
    // rapid taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.imgFindTeacher = Utils.findRequiredViewAsType(source, R.id.imgFindTeacher, "field 'imgFindTeacher'", ImageView.class);
    target.txtFindTeacher = Utils.findRequiredViewAsType(source, R.id.txtFindTeacher, "field 'txtFindTeacher'", TextView.class);
    view = Utils.findRequiredView(source, R.id.customer_service, "field 'customerService' and method 'onViewClicked'");
    target.customerService = Utils.castView(view, R.id.customer_service, "field 'customerService'", LinearLayout.class);
    view2179 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", RelativeLayout.class);
    target.schoolTime = Utils.findRequiredViewAsType(source, R.id.schoolTime, "field 'schoolTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.calendarLeft, "field 'calendarLeft' and method 'onViewClicked'");
    target.calendarLeft = Utils.castView(view, R.id.calendarLeft, "field 'calendarLeft'", ImageView.class);
    view2132 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.activeDate = Utils.findRequiredViewAsType(source, R.id.activeDate, "field 'activeDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.calendarRight, "field 'calendarRight' and method 'onViewClicked'");
    target.calendarRight = Utils.castView(view, R.id.calendarRight, "field 'calendarRight'", ImageView.class);
    view2133 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    target.monthCalendar = Utils.findRequiredViewAsType(source, R.id.monthCalendar, "field 'monthCalendar'", Miui10Calendar.class);
    target.monthLayout = Utils.findRequiredViewAsType(source, R.id.monthLayout, "field 'monthLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CourseCalendarActivity target = this.target;
    // A second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.imgFindTeacher = null;
    target.txtFindTeacher = null;
    target.customerService = null;
    target.titleBar = null;
    target.schoolTime = null;
    target.calendarLeft = null;
    target.activeDate = null;
    target.calendarRight = null;
    target.recyclerView = null;
    target.loading = null;
    target.monthCalendar = null;
    target.monthLayout = null;

    // The listeners are removed so these views no longer hold a reference back to the activity.
    view2101.setOnClickListener(null);
    view2101 = null;
    view2179.setOnClickListener(null);
    view2179 = null;
    view2132.setOnClickListener(null);
    view2132 = null;
    view2133.setOnClickListener(null);
    view2133 = null;
  }
}
