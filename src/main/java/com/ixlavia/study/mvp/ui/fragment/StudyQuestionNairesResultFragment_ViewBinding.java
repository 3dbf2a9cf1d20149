/*
 * Connects the result fragment's title view and option list to views found by id in the inflated
 * layout; a missing view fails when binding. unbind nulls both fields and the target, and throws
 * IllegalStateException if it is called twice.
 */
package com.ixlavia.study.mvp.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlavia.study.R;

public class StudyQuestionNairesResultFragment_ViewBinding implements Unbinder {
  private StudyQuestionNairesResultFragment target;

  public StudyQuestionNairesResultFragment_ViewBinding(StudyQuestionNairesResultFragment target,
      View source) {
    this.target = target;

    target.questionContent = Utils.findRequiredViewAsType(source, R.id.questionContent, "field 'questionContent'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    StudyQuestionNairesResultFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.questionContent = null;
    target.recyclerView = null;
  }
}
