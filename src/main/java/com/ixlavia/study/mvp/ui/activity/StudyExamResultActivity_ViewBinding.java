package com.ixlavia.study.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlavia.commonres.CustomGridView;
import com.ixlavia.study.R;
import com.ixlavia.study.widget.StudyIconTextView;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * Binds the result activity's views by ID from a root view and routes clicks on its two buttons to
 * onViewClicked; unbind reverses every assignment. The button views are kept in fields so their
 * listeners can be removed later.
 */
public class StudyExamResultActivity_ViewBinding implements Unbinder {
  private StudyExamResultActivity target;

  private View seeanlsBtnView;
  private View doaginBtnView;

  public StudyExamResultActivity_ViewBinding(StudyExamResultActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public StudyExamResultActivity_ViewBinding(final StudyExamResultActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the ID is absent or of another type, naming the field in the
    // message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
    target.doneIcon = Utils.findRequiredViewAsType(source, R.id.doneIcon, "field 'doneIcon'", StudyIconTextView.class);
    target.doneStation = Utils.findRequiredViewAsType(source, R.id.doneStation, "field 'doneStation'", TextView.class);
    target.topicDoneStation = Utils.findRequiredViewAsType(source, R.id.topicDoneStation, "field 'topicDoneStation'", TextView.class);
    target.ansStation = Utils.findRequiredViewAsType(source, R.id.ansStation, "field 'ansStation'", TextView.class);
    target.ansGridView = Utils.findRequiredViewAsType(source, R.id.ansGridView, "field 'ansGridView'", CustomGridView.class);
    view = Utils.findRequiredView(source, R.id.seeanlsBtn, "field 'seeanlsBtn' and method 'onViewClicked'");
    target.seeanlsBtn = Utils.castView(view, R.id.seeanlsBtn, "field 'seeanlsBtn'", Button.class);
    seeanlsBtnView = view;
    // The debouncing listener drops clicks that arrive too soon after another, so one tap starts
    // at most one navigation.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.doaginBtn, "field 'doaginBtn' and method 'onViewClicked'");
    target.doaginBtn = Utils.castView(view, R.id.doaginBtn, "field 'doaginBtn'", Button.class);
    doaginBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    StudyExamResultActivity target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.doneIcon = null;
    target.doneStation = null;
    target.topicDoneStation = null;
    target.ansStation = null;
    target.ansGridView = null;
    target.seeanlsBtn = null;
    target.doaginBtn = null;

    // Removing the listeners drops their captured reference to the activity.
    seeanlsBtnView.setOnClickListener(null);
    seeanlsBtnView = null;
    doaginBtnView.setOnClickListener(null);
    doaginBtnView = null;
  }
}
