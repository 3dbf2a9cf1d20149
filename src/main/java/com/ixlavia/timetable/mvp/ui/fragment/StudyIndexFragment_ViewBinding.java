/*
 * Binds StudyIndexFragment's view fields to views found in an inflated layout, and routes taps on
 * six of them to the fragment's single onViewClicked handler. The constructor does every lookup at
 * once. Each lookup is required, so a layout that lacks any of these ids fails during
 * construction. The six clickable views are also kept here so that unbind can remove their
 * listeners after it clears the fragment's fields. A binding can be unbound once; a second call
 * throws.
 */
package com.ixlavia.timetable.mvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.ixlavia.timetable.R;
import com.rd.PageIndicatorView;

import ezy.ui.layout.LoadingLayout;

public class StudyIndexFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value means the bindings have already
   * been released.
   */
  private StudyIndexFragment target;

  /**
   * These views are stored apart from the fragment's fields because unbind nulls those fields
   * first and still needs these views to remove the listeners.
   */
  private View studyChangeView;
  private View assessmentRequirementsView;
  private View studyNumberView;
  private View homeworkNumberView;
  private View calendarView;
  private View allLiveView;

  /**
   * Each required lookup throws IllegalStateException when the id is not found under source, using
   * the description string to name the field. castView throws if the view found is not of the
   * expected class.
   */
  public StudyIndexFragment_ViewBinding(final StudyIndexFragment target, View source) {
    this.target = target;

    // Scratch variable reused for each view that is both stored in a field and given a click
    // listener.
    View view;
    // Looked up untyped first so that the same View can be cast into the field, remembered for
    // unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.studyChange, "field 'mStudyChange' and method 'onViewClicked'");
    target.mStudyChange = Utils.castView(view, R.id.studyChange, "field 'mStudyChange'", ImageView.class);
    studyChangeView = view;
    // Every listener here forwards the tapped view to the same onViewClicked method, so that
    // method has to tell the six sources apart by view id; ButterKnife's debouncing listener keeps
    // rapid repeat taps from all getting through.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views are found and cast in a single call and get no listener.
    target.mTxtSpecialtyName = Utils.findRequiredViewAsType(source, R.id.txtSpecialtyName, "field 'mTxtSpecialtyName'", TextView.class);
    target.mTxtXqName = Utils.findRequiredViewAsType(source, R.id.txtXqName, "field 'mTxtXqName'", TextView.class);
    target.mLayoutCourseInfo = Utils.findRequiredViewAsType(source, R.id.layoutCourseInfo, "field 'mLayoutCourseInfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.layoutAssessmentRequirements, "field 'mLayoutAssessmentRequirements' and method 'onViewClicked'");
    target.mLayoutAssessmentRequirements = Utils.castView(view, R.id.layoutAssessmentRequirements, "field 'mLayoutAssessmentRequirements'", LinearLayout.class);
    assessmentRequirementsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTxtStudyNumber = Utils.findRequiredViewAsType(source, R.id.txtStudyNumber, "field 'mTxtStudyNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layoutStudyNumber, "field 'mLayoutStudyNumber' and method 'onViewClicked'");
    target.mLayoutStudyNumber = Utils.castView(view, R.id.layoutStudyNumber, "field 'mLayoutStudyNumber'", LinearLayout.class);
    studyNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTxtHomeworkNumber = Utils.findRequiredViewAsType(source, R.id.txtHomeworkNumber, "field 'mTxtHomeworkNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layoutHomeworkNumber, "field 'mLayoutHomeworkNumber' and method 'onViewClicked'");
    target.mLayoutHomeworkNumber = Utils.castView(view, R.id.layoutHomeworkNumber, "field 'mLayoutHomeworkNumber'", LinearLayout.class);
    homeworkNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mConvenientBanner = Utils.findRequiredViewAsType(source, R.id.convenientBanner, "field 'mConvenientBanner'", ConvenientBanner.class);
    target.mPageIndicator = Utils.findRequiredViewAsType(source, R.id.pageIndicator, "field 'mPageIndicator'", PageIndicatorView.class);
    view = Utils.findRequiredView(source, R.id.txtCalendar, "field 'mTxtCalendar' and method 'onViewClicked'");
    target.mTxtCalendar = Utils.castView(view, R.id.txtCalendar, "field 'mTxtCalendar'", TextView.class);
    calendarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'mLoading'", LoadingLayout.class);
    target.mTxtRecentLive = Utils.findRequiredViewAsType(source, R.id.txtRecentLive, "field 'mTxtRecentLive'", TextView.class);
    target.bannerLayout = Utils.findRequiredViewAsType(source, R.id.bannerLayout, "field 'bannerLayout'", LinearLayout.class);
    target.bannerEmptyLayout = Utils.findRequiredViewAsType(source, R.id.bannerEmptyLayout, "field 'bannerEmptyLayout'", LinearLayout.class);
    target.txtCourseRecommend = Utils.findRequiredViewAsType(source, R.id.txtCourseRecommend, "field 'txtCourseRecommend'", TextView.class);
    // The sixth and last clickable view; unbind releases these same six views.
    view = Utils.findRequiredView(source, R.id.txtAllLive, "field 'mTxtAllLive' and method 'onViewClicked'");
    target.mTxtAllLive = Utils.castView(view, R.id.txtAllLive, "field 'mTxtAllLive'", TextView.class);
    allLiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StudyIndexFragment target = this.target;
    // A repeat unbind reaches this throw because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view references lets the old view tree be freed while the fragment
    // object itself stays alive.
    target.mStudyChange = null;
    target.mTxtSpecialtyName = null;
    target.mTxtXqName = null;
    target.mLayoutCourseInfo = null;
    target.mLayoutAssessmentRequirements = null;
    target.mTxtStudyNumber = null;
    target.mLayoutStudyNumber = null;
    target.mTxtHomeworkNumber = null;
    target.mLayoutHomeworkNumber = null;
    target.mConvenientBanner = null;
    target.mPageIndicator = null;
    target.mTxtCalendar = null;
    target.mRecyclerView = null;
    target.mLoading = null;
    target.mTxtRecentLive = null;
    target.bannerLayout = null;
    target.bannerEmptyLayout = null;
    target.txtCourseRecommend = null;
    target.mTxtAllLive = null;

    // The anonymous listeners capture the fragment, so they are removed from each kept view;
    // otherwise the views would keep the fragment reachable.
    studyChangeView.setOnClickListener(null);
    studyChangeView = null;
    assessmentRequirementsView.setOnClickListener(null);
    assessmentRequirementsView = null;
    studyNumberView.setOnClickListener(null);
    studyNumberView = null;
    homeworkNumberView.setOnClickListener(null);
    homeworkNumberView = null;
    calendarView.setOnClickListener(null);
    calendarView = null;
    allLiveView.setOnClickListener(null);
    allLiveView = null;
  }
}
