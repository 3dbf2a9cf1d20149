/*
 * Connects the fragment's annotated view fields and its click handler to the inflated view tree,
 * and undoes this on unbind. The constructor finds each required view, stores it on the target and
 * attaches debounced click listeners to both buttons that call onViewClicked. unbind may run once:
 * it clears the fields and listeners, and a second call throws.
 */
package com.ixlavia.study.mvp.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlavia.study.R;

public class StudyExamCheckBoxFragment_ViewBinding implements Unbinder {
  private StudyExamCheckBoxFragment target;

  private View previousBtnClickView;
  private View nextBtnClickView;

  /**
   * findRequiredView fails with an exception naming the field if the layout lacks that id.
   */
  public StudyExamCheckBoxFragment_ViewBinding(final StudyExamCheckBoxFragment target, View source) {
    this.target = target;

    target.questionType = Utils.findRequiredViewAsType(source, R.id.questionType, "field 'questionType'", TextView.class);
    target.questionContent = Utils.findRequiredViewAsType(source, R.id.questionContent, "field 'questionContent'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    View view;
    // The button views are also kept here so unbind can detach their listeners.
    view = Utils.findRequiredView(source, R.id.previousBtn, "field 'previousBtn' and method 'onViewClicked'");
    target.previousBtn = Utils.castView(view, R.id.previousBtn, "field 'previousBtn'", Button.class);
    previousBtnClickView = view;
    // The debouncing listener drops rapid repeat clicks, so one tap posts at most one navigation
    // event.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.nextBtn, "field 'nextBtn' and method 'onViewClicked'");
    target.nextBtn = Utils.castView(view, R.id.nextBtn, "field 'nextBtn'", Button.class);
    nextBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    StudyExamCheckBoxFragment target = this.target;
    // Clearing target first makes a repeated unbind fail instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.questionType = null;
    target.questionContent = null;
    target.recyclerView = null;
    target.previousBtn = null;
    target.nextBtn = null;

    // Removing the listeners stops the views from keeping the fragment reachable through
    // onViewClicked.
    previousBtnClickView.setOnClickListener(null);
    previousBtnClickView = null;
    nextBtnClickView.setOnClickListener(null);
    nextBtnClickView = null;
  }
}
