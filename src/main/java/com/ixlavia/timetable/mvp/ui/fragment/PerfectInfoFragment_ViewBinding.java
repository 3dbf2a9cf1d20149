/*
 * Binds the loading field of a PerfectInfoFragment to the view with id loading, and clears it
 * again on unbind.
 */
package com.ixlavia.timetable.mvp.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlavia.timetable.R;

import ezy.ui.layout.LoadingLayout;

public class PerfectInfoFragment_ViewBinding implements Unbinder {
  private PerfectInfoFragment target;

  public PerfectInfoFragment_ViewBinding(PerfectInfoFragment target, View source) {
    this.target = target;

    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    PerfectInfoFragment target = this.target;
    // unbind may run once per binding: it nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loading = null;
  }
}
