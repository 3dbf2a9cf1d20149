/*
 * Wires four tab views in a JobTrainActivity layout to the activity's single onViewClicked
 * handler, and detaches them again. The constructor looks up each tab under a root view and keeps
 * it in a field. It installs a DebouncingOnClickListener that forwards the clicked view, so the
 * activity tells the tabs apart by id. unbind may run only once; it drops the activity reference
 * and clears each listener and field so the views stop referring to the activity.
 */
package com.ixlavia.vocational.mvp.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlavia.vocational.R;

public class JobTrainActivity_ViewBinding implements Unbinder {
  private JobTrainActivity target;

  private View tabHomeView;
  private View tabClassifyView;
  private View tabLearnView;
  private View tabMeView;

  /**
   * Uses the window's decor view as the search root, so the tabs must be inside the activity's
   * content.
   */
  public JobTrainActivity_ViewBinding(JobTrainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JobTrainActivity_ViewBinding(final JobTrainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description names the method the view was
    // meant for.
    view = Utils.findRequiredView(source, R.id.tab_home, "method 'onViewClicked'");
    tabHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_classify, "method 'onViewClicked'");
    tabClassifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_learn, "method 'onViewClicked'");
    tabLearnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_me, "method 'onViewClicked'");
    tabMeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second call throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    tabHomeView.setOnClickListener(null);
    tabHomeView = null;
    tabClassifyView.setOnClickListener(null);
    tabClassifyView = null;
    tabLearnView.setOnClickListener(null);
    tabLearnView = null;
    tabMeView.setOnClickListener(null);
    tabMeView = null;
  }
}
