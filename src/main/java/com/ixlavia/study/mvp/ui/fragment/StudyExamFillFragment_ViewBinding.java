/*
 * Binds the fragment's view fields to views found by id in a source view and routes clicks on the
 * sure, previous and next buttons to onViewClicked through debouncing listeners; unbind undoes
 * both. Every lookup is required, so a layout that lacks any of these ids fails at bind time
 * rather than leaving a null field.
 */
package com.ixlavia.study.mvp.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlavia.commonres.CustomWebView;
import com.ixlavia.study.R;

public class StudyExamFillFragment_ViewBinding implements Unbinder {
  private StudyExamFillFragment target;

  private View sureAnsClick;
  private View previousBtnClick;
  private View nextBtnClick;

  public StudyExamFillFragment_ViewBinding(final StudyExamFillFragment target, View source) {
    this.target = target;

    View view;
    target.questionType = Utils.findRequiredViewAsType(source, R.id.questionType, "field 'questionType'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.questionContent, "field 'webView'", CustomWebView.class);
    target.questionEdit = Utils.findRequiredViewAsType(source, R.id.questionEdit, "field 'questionEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.sureAns, "field 'sureAns' and method 'onViewClicked'");
    target.sureAns = Utils.castView(view, R.id.sureAns, "field 'sureAns'", Button.class);
    // The clicked views are kept so that unbind can remove their listeners.
    sureAnsClick = view;
    // DebouncingOnClickListener ignores repeated clicks that arrive in quick succession, so a fast
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.inputLayout = Utils.findRequiredViewAsType(source, R.id.inputLayout, "field 'inputLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.previousBtn, "field 'previousBtn' and method 'onViewClicked'");
    target.previousBtn = Utils.castView(view, R.id.previousBtn, "field 'previousBtn'", Button.class);
    previousBtnClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nextBtn, "field 'nextBtn' and method 'onViewClicked'");
    target.nextBtn = Utils.castView(view, R.id.nextBtn, "field 'nextBtn'", Button.class);
    nextBtnClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StudyExamFillFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the fields and removes the listeners so the views no longer reference or call the
    // fragment.
    target.questionType = null;
    target.webView = null;
    target.questionEdit = null;
    target.sureAns = null;
    target.inputLayout = null;
    target.previousBtn = null;
    target.nextBtn = null;

    sureAnsClick.setOnClickListener(null);
    sureAnsClick = null;
    previousBtnClick.setOnClickListener(null);
    previousBtnClick = null;
    nextBtnClick.setOnClickListener(null);
    nextBtnClick = null;
  }
}
