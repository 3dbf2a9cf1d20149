/*
 * Binds the teacher-lookup screen's title bar, counselor and assistant-teacher views, consult
 * button and loading layout into FindTeacherActivity fields, and connects two of those views to
 * its click handler. The constructor does every lookup at once against a root view. It throws if a
 * required id is missing or has the wrong type. unbind reverses the work. Both click targets call
 * the same onViewClicked(View), so the activity must tell them apart by the view it is passed.
 */
package com.ixlavia.timetable.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlavia.timetable.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import ezy.ui.layout.LoadingLayout;

public class FindTeacherActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a second unbind call can be detected.
   */
  private FindTeacherActivity target;

  /**
   * Kept only so that unbind can remove this view's click listener.
   */
  private View counselorLayoutView;

  private View consultTeacherView;

  public FindTeacherActivity_ViewBinding(FindTeacherActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public FindTeacherActivity_ViewBinding(final FindTeacherActivity target, View source) {
    this.target = target;

    View view;
    target.mBindTitleBar = Utils.findRequiredViewAsType(source, R.id.bindTitleBar, "field 'mBindTitleBar'", CommonTitleBar.class);
    target.mImgCounselor = Utils.findRequiredViewAsType(source, R.id.imgCounselor, "field 'mImgCounselor'", ImageView.class);
    target.mTxtCounselorName = Utils.findRequiredViewAsType(source, R.id.txtCounselorName, "field 'mTxtCounselorName'", TextView.class);
    target.mTxtCounselorSynopsis = Utils.findRequiredViewAsType(source, R.id.txtCounselorSynopsis, "field 'mTxtCounselorSynopsis'", TextView.class);
    // Fetched first as a plain View so that one reference can be cast into the field and also
    // given a listener.
    view = Utils.findRequiredView(source, R.id.layoutCounselor, "field 'mLayoutCounselor' and method 'onViewClicked'");
    target.mLayoutCounselor = Utils.castView(view, R.id.layoutCounselor, "field 'mLayoutCounselor'", LinearLayout.class);
    counselorLayoutView = view;
    // The debouncing listener drops repeat taps that arrive before the first tap has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTxtCounselorInfo = Utils.findRequiredViewAsType(source, R.id.txtCounselorInfo, "field 'mTxtCounselorInfo'", TextView.class);
    target.mImgAssistantTeacher = Utils.findRequiredViewAsType(source, R.id.imgAssistantTeacher, "field 'mImgAssistantTeacher'", ImageView.class);
    target.mTxtAssistantTeacherName = Utils.findRequiredViewAsType(source, R.id.txtAssistantTeacherName, "field 'mTxtAssistantTeacherName'", TextView.class);
    target.mTxtAssistantTeacherInfo = Utils.findRequiredViewAsType(source, R.id.txtAssistantTeacherInfo, "field 'mTxtAssistantTeacherInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txtConsultTeacher, "field 'mTxtConsultTeacher' and method 'onViewClicked'");
    target.mTxtConsultTeacher = Utils.castView(view, R.id.txtConsultTeacher, "field 'mTxtConsultTeacher'", TextView.class);
    consultTeacherView = view;
    // Uses the same handler as the counselor layout, so the clicked view passed in is what
    // separates the two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'mLoading'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    FindTeacherActivity target = this.target;
    // Throws on a second unbind. Reading and clearing target comes before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBindTitleBar = null;
    target.mImgCounselor = null;
    target.mTxtCounselorName = null;
    target.mTxtCounselorSynopsis = null;
    target.mLayoutCounselor = null;
    target.mTxtCounselorInfo = null;
    target.mImgAssistantTeacher = null;
    target.mTxtAssistantTeacherName = null;
    target.mTxtAssistantTeacherInfo = null;
    target.mTxtConsultTeacher = null;
    target.mLoading = null;

    // Removing the listeners means the views stop holding the anonymous listeners, which capture
    // the activity.
    counselorLayoutView.setOnClickListener(null);
    counselorLayoutView = null;
    consultTeacherView.setOnClickListener(null);
    consultTeacherView = null;
  }
}
