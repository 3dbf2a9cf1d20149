/*
 * Binds the fragment's layout views to its fields and routes clicks on the previous, next and
 * add-photo views to onViewClicked. The constructor does all the binding; unbind clears the fields
 * and listeners and may be called only once.
 */
package com.ixlavia.study.mvp.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlavia.study.R;
import com.ixlavia.study.widget.StudyGridImageView;

public class StudyExamQuestionFragment_ViewBinding implements Unbinder {
  private StudyExamQuestionFragment target;

  private View previousBtnView;

  private View nextBtnView;

  private View addPhotoView;

  /**
   * Each required lookup throws if the id is missing from the layout or the view has the wrong
   * type, so binding fails early rather than leaving a null field.
   */
  public StudyExamQuestionFragment_ViewBinding(final StudyExamQuestionFragment target,
      View source) {
    this.target = target;

    View view;
    target.questionType = Utils.findRequiredViewAsType(source, R.id.questionType, "field 'questionType'", TextView.class);
    target.questionContent = Utils.findRequiredViewAsType(source, R.id.questionContent, "field 'questionContent'", TextView.class);
    target.questionEdit = Utils.findRequiredViewAsType(source, R.id.questionEdit, "field 'questionEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.previousBtn, "field 'previousBtn' and method 'onViewClicked'");
    target.previousBtn = Utils.castView(view, R.id.previousBtn, "field 'previousBtn'", Button.class);
    // The clickable views are kept so unbind can detach their listeners.
    previousBtnView = view;
    // The debouncing listener drops a rapid repeat click, so a double tap on next does not post
    // two events.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.nextBtn, "field 'nextBtn' and method 'onViewClicked'");
    target.nextBtn = Utils.castView(view, R.id.nextBtn, "field 'nextBtn'", Button.class);
    nextBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mMultiImagView = Utils.findRequiredViewAsType(source, R.id.multiImagView, "field 'mMultiImagView'", StudyGridImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_add_photo, "field 'mRlAddPhoto' and method 'onViewClicked'");
    target.mRlAddPhoto = Utils.castView(view, R.id.rl_add_photo, "field 'mRlAddPhoto'", RelativeLayout.class);
    addPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLayoutPhoto = Utils.findRequiredViewAsType(source, R.id.layout_photo, "field 'mLayoutPhoto'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    StudyExamQuestionFragment target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.questionType = null;
    target.questionContent = null;
    target.questionEdit = null;
    target.previousBtn = null;
    target.nextBtn = null;
    target.mMultiImagView = null;
    target.mRlAddPhoto = null;
    target.mLayoutPhoto = null;

    // Removing the listeners stops the views from referencing the fragment after unbinding.
    previousBtnView.setOnClickListener(null);
    previousBtnView = null;
    nextBtnView.setOnClickListener(null);
    nextBtnView = null;
    addPhotoView.setOnClickListener(null);
    addPhotoView = null;
  }
}
