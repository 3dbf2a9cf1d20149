/*
 * Gives ManagerActivity's three tab views click listeners that forward to onViewClicked, and keeps
 * each view so that unbind can remove the listener again; no activity fields are set or cleared.
 */
package com.ixlavia.vocational.mvp.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlavia.vocational.R;

public class ManagerActivity_ViewBinding implements Unbinder {
  private ManagerActivity target;

  private View view2131297968;

  private View view2131297969;

  private View view2131297970;

  public ManagerActivity_ViewBinding(ManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups go home, learn, me; a missing id throws and leaves the earlier listeners in place.
   */
  public ManagerActivity_ViewBinding(final ManagerActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tab_home, "method 'onViewClicked'");
    view2131297968 = view;
    // The debouncing listener ignores rapid repeat clicks after an accepted one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_learn, "method 'onViewClicked'");
    view2131297969 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_me, "method 'onViewClicked'");
    view2131297970 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ManagerActivity target = this.target;
    // Clearing target first turns a repeated unbind into an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the listeners releases their captured reference to the activity.
    view2131297968.setOnClickListener(null);
    view2131297968 = null;
    view2131297969.setOnClickListener(null);
    view2131297969 = null;
    view2131297970.setOnClickListener(null);
    view2131297970 = null;
  }
}
