/*
 * Connects a StudyCaseMyAnalyseFragment to its layout. The constructor finds the list, the loading
 * view and the release button, stores them in the fragment's fields, and routes button clicks to
 * onViewClicked. unbind reverses this by clearing the fields and the button's listener, and it may
 * run only once.
 */
package com.ixlavia.study.mvp.ui.fragment;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlavia.study.R;

import ezy.ui.layout.LoadingLayout;

public class StudyCaseMyAnalyseFragment_ViewBinding implements Unbinder {
  private StudyCaseMyAnalyseFragment target;

  /**
   * Kept apart from the fragment's field so unbind can still reach the button to remove its
   * listener after releaseBtn is nulled.
   */
  private View releaseBtnView;

  public StudyCaseMyAnalyseFragment_ViewBinding(final StudyCaseMyAnalyseFragment target,
      View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    // Looked up as a plain View first, so one reference serves both the typed field and the click
    // listener. A missing id throws with a message naming both the field and the method.
    view = Utils.findRequiredView(source, R.id.releaseBtn, "field 'releaseBtn' and method 'onViewClicked'");
    target.releaseBtn = Utils.castView(view, R.id.releaseBtn, "field 'releaseBtn'", Button.class);
    releaseBtnView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not start the
    // release screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    StudyCaseMyAnalyseFragment target = this.target;
    // target is cleared on the first unbind, so calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.loading = null;
    target.releaseBtn = null;

    // Removing the listener drops the view's reference to the anonymous listener, which holds the
    // fragment.
    releaseBtnView.setOnClickListener(null);
    releaseBtnView = null;
  }
}
