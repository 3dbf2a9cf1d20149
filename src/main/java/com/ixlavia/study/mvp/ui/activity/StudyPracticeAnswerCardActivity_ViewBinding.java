/*
 * Connects a StudyPracticeAnswerCardActivity to its layout. The constructor looks up the title,
 * the close icon, the title layout, the grid and the submit button under a root view, stores them
 * in the activity's fields, and wires the close icon to the activity's onViewClicked. unbind
 * undoes this once by nulling those fields and detaching the listener.
 */
package com.ixlavia.study.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlavia.study.R;
import com.ixlavia.study.widget.StudyIconTextView;

public class StudyPracticeAnswerCardActivity_ViewBinding implements Unbinder {
  private StudyPracticeAnswerCardActivity target;

  /**
   * Kept so that unbind can remove the close icon's click listener after the activity's own field
   * has been cleared.
   */
  private View iconColseView;

  public StudyPracticeAnswerCardActivity_ViewBinding(StudyPracticeAnswerCardActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set on the activity
    // or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public StudyPracticeAnswerCardActivity_ViewBinding(final StudyPracticeAnswerCardActivity target,
      View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.icon_colse, "field 'iconColse' and method 'onViewClicked'");
    target.iconColse = Utils.castView(view, R.id.icon_colse, "field 'iconColse'", StudyIconTextView.class);
    iconColseView = view;
    // The debouncing listener drops extra taps that arrive before it re-enables, so a quick double
    // tap produces a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", RelativeLayout.class);
    target.ansGridView = Utils.findRequiredViewAsType(source, R.id.ansGridView, "field 'ansGridView'", GridView.class);
    target.submitBtn = Utils.findRequiredViewAsType(source, R.id.submitBtn, "field 'submitBtn'", Button.class);
  }

  @Override
  public void unbind() {
    StudyPracticeAnswerCardActivity target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.iconColse = null;
    target.titleLayout = null;
    target.ansGridView = null;
    target.submitBtn = null;

    iconColseView.setOnClickListener(null);
    iconColseView = null;
  }
}
