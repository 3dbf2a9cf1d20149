/*
 * Copies views from the inflated layout into the fragment's annotated fields and sends
 * check-button clicks to onViewClicked through a debouncing listener. unbind reverses this once
 * when the view goes away: it nulls the fields, drops the listener and throws if called a second
 * time.
 */
package com.ixlavia.study.mvp.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlavia.study.R;

public class StudyPracticeCheckBoxFragment_ViewBinding implements Unbinder {
  private StudyPracticeCheckBoxFragment target;

  /**
   * Kept so that unbind can remove the listener from the same view.
   */
  private View checkBtnClickView;

  @UiThread
  public StudyPracticeCheckBoxFragment_ViewBinding(StudyPracticeCheckBoxFragment target,
      View source) {
    this.target = target;

    target.questionType = Utils.findRequiredViewAsType(source, R.id.questionType, "field 'questionType'", TextView.class);
    target.questionContent = Utils.findRequiredViewAsType(source, R.id.questionContent, "field 'questionContent'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    View view;
    // Fails if the id is missing, naming both the field and the method in the message.
    view = Utils.findRequiredView(source, R.id.checkBtn, "field 'checkBtn' and method 'onViewClicked'");
    target.checkBtn = Utils.castView(view, R.id.checkBtn, "field 'checkBtn'", Button.class);
    checkBtnClickView = view;
    // The debouncing listener drops extra clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StudyPracticeCheckBoxFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a repeated unbind hits the exception above.
    this.target = null;

    target.questionType = null;
    target.questionContent = null;
    target.recyclerView = null;
    target.checkBtn = null;

    // Removing the listener stops the view from keeping the fragment reachable.
    checkBtnClickView.setOnClickListener(null);
    checkBtnClickView = null;
  }
}
