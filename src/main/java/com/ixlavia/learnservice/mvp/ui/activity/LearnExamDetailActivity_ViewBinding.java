/*
 * Connects the exam detail activity's view fields to its layout and wires six clickable views to
 * the activity's single click handler. Construction looks up each view by id under the source
 * view, casts it to the field's type and writes it straight into the activity's package-visible
 * fields, so the layout must hold every id with a matching widget class. The clickable views are
 * also kept here, so unbind() can detach their listeners after the activity's fields have been
 * cleared. Binding has to happen before the activity reads any of these fields, and unbind() may
 * run only once per binding.
 */
package com.ixlavia.learnservice.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.ixlavia.learnservice.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import ezy.ui.layout.LoadingLayout;

public class LearnExamDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views; unbind() sets it to null, which is how a second unbind()
   * call is detected.
   */
  private LearnExamDetailActivity target;

  /**
   * Cancel button, held only so unbind() can remove its click listener; the other view-numbered
   * fields below do the same for the exam-location modify button, the third score percentage text,
   * the two address rows and the go-exam view.
   */
  private View view2148;

  private View view2170;

  private View view2145;

  private View view2161;

  private View view2171;

  private View view1976;

  /**
   * Uses the window's decor view as the lookup root, so any view in the activity's content can be
   * found.
   */
  public LearnExamDetailActivity_ViewBinding(LearnExamDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LearnExamDetailActivity_ViewBinding(final LearnExamDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws IllegalStateException if the id is absent under
    // source or the view is not of the given class; the quoted text names the field in that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
    target.mImgBkIcon1 = Utils.findRequiredViewAsType(source, R.id.imgBkIcon1, "field 'mImgBkIcon1'", ImageView.class);
    target.mTxtBkState1 = Utils.findRequiredViewAsType(source, R.id.txtBkState1, "field 'mTxtBkState1'", TextView.class);
    // Views that also take clicks are fetched untyped first, so one reference can be cast for the
    // field and also kept for unbind().
    view = Utils.findRequiredView(source, R.id.btnCancelBk, "field 'mBtnCancelBk' and method 'onViewClicked'");
    target.mBtnCancelBk = Utils.castView(view, R.id.btnCancelBk, "field 'mBtnCancelBk'", Button.class);
    view2148 = view;
    // The debouncing listener filters out a click that follows another in quick succession, so a
    // fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same onViewClicked with the clicked view, so the activity has
        // to branch on that view to know which control was pressed.
        target.onViewClicked(p0);
      }
    });
    target.mTxtCourseName1 = Utils.findRequiredViewAsType(source, R.id.txtCourseName1, "field 'mTxtCourseName1'", TextView.class);
    target.mTxtDistanceTip = Utils.findRequiredViewAsType(source, R.id.txtDistanceTip, "field 'mTxtDistanceTip'", TextView.class);
    target.mTxtDays1 = Utils.findRequiredViewAsType(source, R.id.txtDays1, "field 'mTxtDays1'", TextView.class);
    target.mTxtDays1Unit = Utils.findRequiredViewAsType(source, R.id.txtDays1Unit, "field 'mTxtDays1Unit'", TextView.class);
    target.mTxtTime1 = Utils.findRequiredViewAsType(source, R.id.txtTime1, "field 'mTxtTime1'", TextView.class);
    target.mTxtExamType1 = Utils.findRequiredViewAsType(source, R.id.txtExamType1, "field 'mTxtExamType1'", TextView.class);
    target.mImgBkIcon2 = Utils.findRequiredViewAsType(source, R.id.imgBkIcon2, "field 'mImgBkIcon2'", ImageView.class);
    target.mTxtBkState2 = Utils.findRequiredViewAsType(source, R.id.txtBkState2, "field 'mTxtBkState2'", TextView.class);
    target.mTxtCourseName2 = Utils.findRequiredViewAsType(source, R.id.txtCourseName2, "field 'mTxtCourseName2'", TextView.class);
    target.mImgFace = Utils.findRequiredViewAsType(source, R.id.imgFace, "field 'mImgFace'", ImageView.class);
    target.mTxtBkState3 = Utils.findRequiredViewAsType(source, R.id.txtBkState3, "field 'mTxtBkState3'", TextView.class);
    target.mTxtAddress1 = Utils.findRequiredViewAsType(source, R.id.txtAddress1, "field 'mTxtAddress1'", TextView.class);
    // Both location buttons get a field but no click listener here, so taps on them do nothing
    // unless the activity sets a listener itself.
    target.mBtnLocation1 = Utils.findRequiredViewAsType(source, R.id.btnLocation1, "field 'mBtnLocation1'", Button.class);
    target.mTxtAddress2 = Utils.findRequiredViewAsType(source, R.id.txtAddress2, "field 'mTxtAddress2'", TextView.class);
    target.mBtnLocation2 = Utils.findRequiredViewAsType(source, R.id.btnLocation2, "field 'mBtnLocation2'", Button.class);
    view = Utils.findRequiredView(source, R.id.btnExamlocalModify, "field 'mBtnExamlocalModify' and method 'onViewClicked'");
    target.mBtnExamlocalModify = Utils.castView(view, R.id.btnExamlocalModify, "field 'mBtnExamlocalModify'", Button.class);
    view2170 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTxtScore1 = Utils.findRequiredViewAsType(source, R.id.txtScore1, "field 'mTxtScore1'", TextView.class);
    target.mTxtScorePercentage1 = Utils.findRequiredViewAsType(source, R.id.txtScorePercentage1, "field 'mTxtScorePercentage1'", TextView.class);
    target.mTxtScore2 = Utils.findRequiredViewAsType(source, R.id.txtScore2, "field 'mTxtScore2'", TextView.class);
    target.mTxtScorePercentage2 = Utils.findRequiredViewAsType(source, R.id.txtScorePercentage2, "field 'mTxtScorePercentage2'", TextView.class);
    target.mTxtScore3 = Utils.findRequiredViewAsType(source, R.id.txtScore3, "field 'mTxtScore3'", TextView.class);
    // A text view is made clickable here: setOnClickListener also marks the view clickable, so
    // this score percentage label reacts to taps.
    view = Utils.findRequiredView(source, R.id.txtScorePercentage3, "field 'mTxtScorePercentage3' and method 'onViewClicked'");
    target.mTxtScorePercentage3 = Utils.castView(view, R.id.txtScorePercentage3, "field 'mTxtScorePercentage3'", TextView.class);
    view2161 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTxtScoreTip = Utils.findRequiredViewAsType(source, R.id.txtScoreTip, "field 'mTxtScoreTip'", TextView.class);
    target.mTxtScoreTipContent1 = Utils.findRequiredViewAsType(source, R.id.txtScoreTipContent1, "field 'mTxtScoreTipContent1'", TextView.class);
    target.mTxtBkTipContent1 = Utils.findRequiredViewAsType(source, R.id.txtBkTipContent1, "field 'mTxtBkTipContent1'", TextView.class);
    target.mTxtBkTipContent2 = Utils.findRequiredViewAsType(source, R.id.txtBkTipContent2, "field 'mTxtBkTipContent2'", TextView.class);
    target.mTxtBkTipContent3 = Utils.findRequiredViewAsType(source, R.id.txtBkTipContent3, "field 'mTxtBkTipContent3'", TextView.class);
    target.mTxtBkTipContent4 = Utils.findRequiredViewAsType(source, R.id.txtBkTipContent4, "field 'mTxtBkTipContent4'", TextView.class);
    // Despite its name, mTxtTeacherPhoto is bound as an ImageView, so the layout must supply an
    // ImageView for this id.
    target.mTxtTeacherPhoto = Utils.findRequiredViewAsType(source, R.id.txtTeacherPhoto, "field 'mTxtTeacherPhoto'", ImageView.class);
    target.mTxtTeacherAdviceTitle = Utils.findRequiredViewAsType(source, R.id.txtTeacherAdviceTitle, "field 'mTxtTeacherAdviceTitle'", TextView.class);
    target.mTxtTeacherAdviceText = Utils.findRequiredViewAsType(source, R.id.txtTeacherAdviceText, "field 'mTxtTeacherAdviceText'", TextView.class);
    target.mTxtTeacherAdviceContent = Utils.findRequiredViewAsType(source, R.id.txtTeacherAdviceContent, "field 'mTxtTeacherAdviceContent'", TextView.class);
    // The check-detail button, like the location buttons, receives no listener from this binding.
    target.mBtnCheckDetail = Utils.findRequiredViewAsType(source, R.id.btnCheckDetail, "field 'mBtnCheckDetail'", Button.class);
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'mLoadingLayout'", LoadingLayout.class);

    target.layoutBkTopView = Utils.findRequiredViewAsType(source, R.id.layoutBkTopView, "field 'layoutBkTopView'", LinearLayout.class);
    target.layoutRegisterTopView = Utils.findRequiredViewAsType(source, R.id.layoutRegisterTopView, "field 'layoutRegisterTopView'", LinearLayout.class);
    target.layoutScoreStatement = Utils.findRequiredViewAsType(source, R.id.layoutScoreStatement, "field 'layoutScoreStatement'", LinearLayout.class);
    // The two address rows are RelativeLayouts, and giving them click listeners makes each whole
    // row tappable.
    view = Utils.findRequiredView(source, R.id.layoutAddressKd, "field 'layoutAddressKd' and method 'onViewClicked'");
    target.layoutAddressKd = Utils.castView(view, R.id.layoutAddressKd, "field 'layoutAddressKd'", RelativeLayout.class);
    view2145 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutArticle = Utils.findRequiredViewAsType(source, R.id.layoutArticle, "field 'layoutArticle'", LinearLayout.class);
    target.layoutAdvice = Utils.findRequiredViewAsType(source, R.id.layoutAdvice, "field 'layoutAdvice'", LinearLayout.class);
    target.layoutScore = Utils.findRequiredViewAsType(source, R.id.layoutScore, "field 'layoutScore'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.layoutAddress, "field 'layoutAddress' and method 'onViewClicked'");
    target.layoutAddress = Utils.castView(view, R.id.layoutAddress, "field 'layoutAddress'", RelativeLayout.class);
    view2171 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    // The go-exam view is a SuperTextView, so the layout must use that widget class for stvGoExam.
    view = Utils.findRequiredView(source, R.id.stvGoExam, "field 'stvGoExam' and method 'onViewClicked'");
    target.stvGoExam = Utils.castView(view, R.id.stvGoExam, "field 'stvGoExam'", SuperTextView.class);
    view1976 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying the target to a local before clearing the field marks this binding as spent at once
    // while the rest of the method still reaches the activity.
    LearnExamDetailActivity target = this.target;
    // A second call finds target null and fails here instead of touching views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields drops its references to the views; code in the activity must
    // not use these fields after unbind().
    target.titleBar = null;
    target.mImgBkIcon1 = null;
    target.mTxtBkState1 = null;
    target.mBtnCancelBk = null;
    target.mTxtCourseName1 = null;
    target.mTxtDistanceTip = null;
    target.mTxtDays1 = null;
    target.mTxtDays1Unit = null;
    target.mTxtTime1 = null;
    target.mTxtExamType1 = null;
    target.mImgBkIcon2 = null;
    target.mTxtBkState2 = null;
    target.mTxtCourseName2 = null;
    target.mImgFace = null;
    target.mTxtBkState3 = null;
    target.mTxtAddress1 = null;
    target.mBtnLocation1 = null;
    target.mTxtAddress2 = null;
    target.mBtnLocation2 = null;
    target.mBtnExamlocalModify = null;
    target.mTxtScore1 = null;
    target.mTxtScorePercentage1 = null;
    target.mTxtScore2 = null;
    target.mTxtScorePercentage2 = null;
    target.mTxtScore3 = null;
    target.mTxtScorePercentage3 = null;
    target.mTxtScoreTip = null;
    target.mTxtScoreTipContent1 = null;
    target.mTxtBkTipContent1 = null;
    target.mTxtBkTipContent2 = null;
    target.mTxtBkTipContent3 = null;
    target.mTxtBkTipContent4 = null;
    target.mTxtTeacherPhoto = null;
    target.mTxtTeacherAdviceTitle = null;
    target.mTxtTeacherAdviceText = null;
    target.mTxtTeacherAdviceContent = null;
    target.mBtnCheckDetail = null;
    target.mLoadingLayout = null;

    target.layoutBkTopView = null;
    target.layoutRegisterTopView = null;
    target.layoutScoreStatement = null;
    target.layoutAddressKd = null;
    target.layoutArticle = null;
    target.layoutAdvice = null;
    target.layoutScore = null;
    target.layoutAddress = null;
    target.stvGoExam = null;

    // Each anonymous listener holds the activity, so removing it breaks the view-to-activity link
    // before the stored view reference itself is cleared.
    view2148.setOnClickListener(null);
    view2148 = null;
    view2170.setOnClickListener(null);
    view2170 = null;
    view2161.setOnClickListener(null);
    view2161 = null;
    view2145.setOnClickListener(null);
    view2145 = null;
    view2171.setOnClickListener(null);
    view2171 = null;
    view1976.setOnClickListener(null);
    view1976 = null;
  }
}
