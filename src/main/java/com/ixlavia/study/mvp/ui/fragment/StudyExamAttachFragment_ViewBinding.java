/*
 * Butter Knife binding for StudyExamAttachFragment. The constructor looks up the six required
 * views in the given root, assigns them to the fragment's fields and routes both button clicks to
 * onViewClicked. unbind clears those fields and listeners.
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

public class StudyExamAttachFragment_ViewBinding implements Unbinder {
  private StudyExamAttachFragment target;

  private View previousBtnView;
  private View nextBtnView;

  /**
   * Each lookup fails at once with an error naming the field if the id is missing or the view has
   * the wrong type.
   */
  public StudyExamAttachFragment_ViewBinding(final StudyExamAttachFragment target, View source) {
    this.target = target;

    View view;
    target.questionType = Utils.findRequiredViewAsType(source, R.id.questionType, "field 'questionType'", TextView.class);
    target.questionContent = Utils.findRequiredViewAsType(source, R.id.questionContent, "field 'questionContent'", TextView.class);
    target.optionRecycler = Utils.findRequiredViewAsType(source, R.id.optionRecycler, "field 'optionRecycler'", RecyclerView.class);
    target.ansRecycler = Utils.findRequiredViewAsType(source, R.id.ansRecycler, "field 'ansRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.previousBtn, "field 'previousBtn' and method 'onViewClicked'");
    target.previousBtn = Utils.castView(view, R.id.previousBtn, "field 'previousBtn'", Button.class);
    // The button view is kept so unbind can remove its listener later.
    previousBtnView = view;
    // The debouncing listener ignores repeat clicks until the main thread has handled the first
    // one, guarding against double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nextBtn, "field 'nextBtn' and method 'onViewClicked'");
    target.nextBtn = Utils.castView(view, R.id.nextBtn, "field 'nextBtn'", Button.class);
    nextBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StudyExamAttachFragment target = this.target;
    // A second unbind throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.questionType = null;
    target.questionContent = null;
    target.optionRecycler = null;
    target.ansRecycler = null;
    target.previousBtn = null;
    target.nextBtn = null;

    // Listeners are removed before the references are dropped, so the buttons no longer call into
    // the fragment.
    previousBtnView.setOnClickListener(null);
    previousBtnView = null;
    nextBtnView.setOnClickListener(null);
    nextBtnView = null;
  }
}
