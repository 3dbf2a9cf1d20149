/*
 * Connects the result screen's six view fields to views found by id, and routes clicks on the redo
 * and continue buttons to the activity's onViewClicked. The two clickable views are also kept in
 * this binding's own fields, so unbind can detach their listeners as well as clearing the
 * activity's fields. unbind throws if the bindings were already cleared.
 */
package com.ixlavia.study.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlavia.study.R;
import com.ixlavia.study.widget.StudyIconTextView;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import ezy.ui.layout.LoadingLayout;

/**
 * 电子板块结果页面
 */

public class StudyEboardResultActivity_ViewBinding implements Unbinder {
  private StudyEboardResultActivity target;

  /**
   * These are kept apart from the activity's fields so their click listeners can still be removed
   * in unbind.
   */
  private View doaginView;
  private View continueView;

  public StudyEboardResultActivity_ViewBinding(StudyEboardResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous click listeners below capture it.
   */
  public StudyEboardResultActivity_ViewBinding(final StudyEboardResultActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
    target.doneIcon = Utils.findRequiredViewAsType(source, R.id.doneIcon, "field 'doneIcon'", StudyIconTextView.class);
    target.doneText = Utils.findRequiredViewAsType(source, R.id.doneText, "field 'doneText'", TextView.class);
    // The view is looked up plainly and then cast, so the same view can be stored as a typed field
    // and also receive the listener. The description names both the field and the method for the
    // error message.
    view = Utils.findRequiredView(source, R.id.doaginBtn, "field 'doaginBtn' and method 'onViewClicked'");
    target.doaginBtn = Utils.castView(view, R.id.doaginBtn, "field 'doaginBtn'", Button.class);
    doaginView = view;
    // The debouncing listener drops a click that comes straight after another, so a quick double
    // tap on redo does not start the e-board screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.continueBtn, "field 'continueBtn' and method 'onViewClicked'");
    target.continueBtn = Utils.castView(view, R.id.continueBtn, "field 'continueBtn'", Button.class);
    continueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    StudyEboardResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.doneIcon = null;
    target.doneText = null;
    target.doaginBtn = null;
    target.continueBtn = null;
    target.loading = null;

    // Removing the listeners breaks the path from the buttons back to the activity captured inside
    // them.
    doaginView.setOnClickListener(null);
    doaginView = null;
    continueView.setOnClickListener(null);
    continueView = null;
  }
}
