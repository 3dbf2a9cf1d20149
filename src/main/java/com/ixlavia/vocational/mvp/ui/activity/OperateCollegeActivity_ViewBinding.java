/*
 * Attaches debounced click listeners to the four tab buttons of OperateCollegeActivity, found by
 * id under the decor view or a given root, and removes them on unbind. Each listener forwards the
 * clicked view to onViewClicked, which maps its id to a tab index, and each button is kept in a
 * field so unbind can detach its listener.
 */
package com.ixlavia.vocational.mvp.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlavia.vocational.R;

public class OperateCollegeActivity_ViewBinding implements Unbinder {
  private OperateCollegeActivity target;

  /**
   * This field holds tab_home. The following fields hold tab_learn, tab_classify and tab_me, in
   * that order.
   */
  private View view7f0906b0;

  private View view7f0906b1;

  private View view7f0906ac;

  private View view7f0906b2;

  public OperateCollegeActivity_ViewBinding(OperateCollegeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OperateCollegeActivity_ViewBinding(final OperateCollegeActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from the layout. tab_classify is required here too, even though
    // the activity may leave it hidden.
    view = Utils.findRequiredView(source, R.id.tab_home, "method 'onViewClicked'");
    view7f0906b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_learn, "method 'onViewClicked'");
    view7f0906b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_classify, "method 'onViewClicked'");
    view7f0906ac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_me, "method 'onViewClicked'");
    view7f0906b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Unbinding works once only; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners releases the activity that each anonymous listener holds as its final
    // target.
    view7f0906b0.setOnClickListener(null);
    view7f0906b0 = null;
    view7f0906b1.setOnClickListener(null);
    view7f0906b1 = null;
    view7f0906ac.setOnClickListener(null);
    view7f0906ac = null;
    view7f0906b2.setOnClickListener(null);
    view7f0906b2 = null;
  }
}
