/*
 * Binds the details screen's views into fields of its activity and sends three of them to one
 * click handler. The constructor looks up each view by id under a root view and stores it on the
 * activity. For the order, submit and group icon views, it also keeps a reference here and
 * attaches a debouncing listener that calls onViewClicked with the clicked view. unbind must
 * follow construction and may run only once: it nulls every field it set and detaches the three
 * listeners, and a second call throws.
 */
package com.ixlavia.active.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.ixlavia.active.R;
import com.ixlavia.commonres.CustomWebView;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import ezy.ui.layout.LoadingLayout;

public class ActiveDetailsActivity_ViewBinding implements Unbinder {
  private ActiveDetailsActivity target;

  /**
   * Kept apart from the activity's field so that unbind can still detach the listener after it has
   * nulled that field.
   */
  private View orderClickView;
  private View submitClickView;
  private View groupIconClickView;

  /**
   * Uses the window's decor view as the root, so any view in the activity's content can be found.
   */
  public ActiveDetailsActivity_ViewBinding(ActiveDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActiveDetailsActivity_ViewBinding(final ActiveDetailsActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is missing under the root or the view
    // has another type, so the layout and the fields must stay in step.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    target.iconActive = Utils.findRequiredViewAsType(source, R.id.iconActive, "field 'iconActive'", ImageView.class);
    target.activeTitle = Utils.findRequiredViewAsType(source, R.id.activeTitle, "field 'activeTitle'", TextView.class);
    target.teacherActive = Utils.findRequiredViewAsType(source, R.id.teacherActive, "field 'teacherActive'", TextView.class);
    target.x5WebView = Utils.findRequiredViewAsType(source, R.id.x5WebView, "field 'x5WebView'", CustomWebView.class);
    target.ivLoading = Utils.findRequiredViewAsType(source, R.id.ivLoading, "field 'ivLoading'", ImageView.class);
    target.countdownLayout = Utils.findRequiredViewAsType(source, R.id.countdownLayout, "field 'countdownLayout'", LinearLayout.class);
    target.countdownView = Utils.findRequiredViewAsType(source, R.id.countdownView, "field 'countdownView'", CountdownView.class);
    target.orderLayout = Utils.findRequiredViewAsType(source, R.id.orderLayout, "field 'orderLayout'", LinearLayout.class);
    target.timeType = Utils.findRequiredViewAsType(source, R.id.timeType, "field 'timeType'", TextView.class);
    View view;
    // The lookup and the cast are split because the same view both fills a field and gets the
    // listener, and the description names both uses for the error text.
    view = Utils.findRequiredView(source, R.id.order, "field 'order' and method 'onViewClicked'");
    target.order = Utils.castView(view, R.id.order, "field 'order'", TextView.class);
    orderClickView = view;
    // Repeat taps that arrive before the debounce resets are dropped, so one tap runs
    // onViewClicked once; the handler tells the three buttons apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
    submitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.groupIcon, "field 'groupIcon' and method 'onViewClicked'");
    target.groupIcon = Utils.castView(view, R.id.groupIcon, "field 'groupIcon'", TextView.class);
    groupIconClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ActiveDetailsActivity target = this.target;
    // Clearing this.target first makes a second unbind fail here instead of touching fields that
    // are already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.loading = null;
    target.iconActive = null;
    target.activeTitle = null;
    target.teacherActive = null;
    target.x5WebView = null;
    target.ivLoading = null;
    target.countdownLayout = null;
    target.countdownView = null;
    target.orderLayout = null;
    target.timeType = null;
    target.order = null;
    target.submit = null;
    target.groupIcon = null;

    // Removing the listeners drops the anonymous classes' hold on the activity.
    orderClickView.setOnClickListener(null);
    orderClickView = null;
    submitClickView.setOnClickListener(null);
    submitClickView = null;
    groupIconClickView.setOnClickListener(null);
    groupIconClickView = null;
  }
}
