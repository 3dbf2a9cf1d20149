/*
 * Looks up the fragment's question label, web view, option list and two navigation buttons by
 * resource id and assigns them to its fields. Clicks on both buttons go through ButterKnife's
 * DebouncingOnClickListener to the fragment's onViewClicked, which tells them apart by view id.
 * unbind nulls the fragment's fields, detaches both listeners and may run only once.
 */
package com.ixlavia.study.mvp.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlavia.commonres.CustomWebView;
import com.ixlavia.study.R;

public class StudyExamPullFragment_ViewBinding implements Unbinder {
  private StudyExamPullFragment target;

  /**
   * Kept only so that unbind can remove the click listeners set here.
   */
  private View previousBtnView;
  private View nextBtnView;

  public StudyExamPullFragment_ViewBinding(final StudyExamPullFragment target, View source) {
    this.target = target;

    View view;
    target.questionType = Utils.findRequiredViewAsType(source, R.id.questionType, "field 'questionType'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.questionContent, "field 'webView'", CustomWebView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // A plain lookup and then a cast, because the same view serves both as the Button field and as
    // the click source.
    view = Utils.findRequiredView(source, R.id.previousBtn, "field 'previousBtn' and method 'onViewClicked'");
    target.previousBtn = Utils.castView(view, R.id.previousBtn, "field 'previousBtn'", Button.class);
    previousBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.nextBtn, "field 'nextBtn' and method 'onViewClicked'");
    target.nextBtn = Utils.castView(view, R.id.nextBtn, "field 'nextBtn'", Button.class);
    nextBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    StudyExamPullFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.questionType = null;
    target.webView = null;
    target.recyclerView = null;
    target.previousBtn = null;
    target.nextBtn = null;

    // Removing the listeners drops their reference to the fragment held by the views.
    previousBtnView.setOnClickListener(null);
    previousBtnView = null;
    nextBtnView.setOnClickListener(null);
    nextBtnView = null;
  }
}
