/*
 * Connects CourseHomePageActivity to the views of its inflated layout. The constructor looks up
 * each view by resource id and stores it in a field of the activity. For fifteen clickable views
 * it also installs a debouncing listener that forwards the click to the activity's single
 * onViewClicked(View) handler. The binder keeps its own references to those fifteen views so that
 * unbind() can detach their listeners later. unbind() undoes construction and works once; after
 * it, every bound field of the activity is null and the binder holds nothing.
 */
package com.ixlavia.timetable.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlavia.commonres.CustomHorizontalScrollView;
import com.ixlavia.timetable.R;

import ezy.ui.layout.LoadingLayout;

/**
 * Each instance binds exactly one activity, and the target reference doubles as the "still bound"
 * flag that unbind() checks.
 */
public class CourseHomePageActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by the first unbind(); null means the bindings have already
   * been released.
   */
  private CourseHomePageActivity target;

  /**
   * These hold the clickable views only so that unbind() can remove their listeners. They stay
   * plain View because only setOnClickListener is needed, while the activity's own fields carry
   * the concrete types.
   */
  private View mLayoutMenuIntroductionView;
  private View mLayoutMenuCatalogueView;
  private View mLayoutMenuHomeworkView;
  private View mLayoutMenuMoreView;
  private View mBackView;
  private View mCustomerServiceView;
  private View mLayoutRegularGradeView;
  private View mLayoutTestScoresView;
  private View mLayoutTotalScoreView;
  private View mImgRightView;
  private View mImgLeftView;
  private View mLayoutTaskView;
  private View mLayoutSchoolRecordView;
  private View mLayoutVideoLearnView;
  private View mLayoutLiveView;

  /**
   * Uses the window's decor view as the lookup root, so every id is searched across the whole
   * window. The activity's content view must already be set, or the required lookups below throw.
   */
  public CourseHomePageActivity_ViewBinding(CourseHomePageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required and runs in the order written. If an id is absent or its view has the
   * wrong type, ButterKnife's Utils throws and construction stops partway. The fields and
   * listeners set before that point stay in place, and no binder exists to unbind them.
   */
  public CourseHomePageActivity_ViewBinding(final CourseHomePageActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each view that needs both a field and a listener; it is
    // reassigned before every such use.
    View view;
    // findRequiredViewAsType combines the lookup with a checked cast; the quoted text is used only
    // in the exception message, to name the field that failed.
    target.mSchoolRecord = Utils.findRequiredViewAsType(source, R.id.schoolRecord, "field 'mSchoolRecord'", TextView.class);
    target.mVideoLearn = Utils.findRequiredViewAsType(source, R.id.videoLearn, "field 'mVideoLearn'", TextView.class);
    target.mRegularGrade = Utils.findRequiredViewAsType(source, R.id.regularGrade, "field 'mRegularGrade'", TextView.class);
    target.mTestScores = Utils.findRequiredViewAsType(source, R.id.testScores, "field 'mTestScores'", TextView.class);
    target.mLayoutHeader = Utils.findRequiredViewAsType(source, R.id.layoutHeader, "field 'mLayoutHeader'", LinearLayout.class);
    target.mTxtMenuIntroduction = Utils.findRequiredViewAsType(source, R.id.txtMenuIntroduction, "field 'mTxtMenuIntroduction'", TextView.class);
    // Clickable views are fetched untyped first, so the same View object can be cast into the
    // activity's field, kept for unbind() and given a listener. The description names both the
    // field and the handler, for error reporting.
    view = Utils.findRequiredView(source, R.id.layoutMenuIntroduction, "field 'mLayoutMenuIntroduction' and method 'onViewClicked'");
    target.mLayoutMenuIntroduction = Utils.castView(view, R.id.layoutMenuIntroduction, "field 'mLayoutMenuIntroduction'", LinearLayout.class);
    mLayoutMenuIntroductionView = view;
    // The debouncing listener ignores further clicks on any debounced view until a reset posted to
    // the main thread has run, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All fifteen clickable views share this one handler, so the activity has to tell them
        // apart by the id of p0.
        target.onViewClicked(p0);
      }
    });
    target.mTxtMenuCatalogue = Utils.findRequiredViewAsType(source, R.id.txtMenuCatalogue, "field 'mTxtMenuCatalogue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layoutMenuCatalogue, "field 'mLayoutMenuCatalogue' and method 'onViewClicked'");
    target.mLayoutMenuCatalogue = Utils.castView(view, R.id.layoutMenuCatalogue, "field 'mLayoutMenuCatalogue'", LinearLayout.class);
    mLayoutMenuCatalogueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTxtMenuHomework = Utils.findRequiredViewAsType(source, R.id.txtMenuHomework, "field 'mTxtMenuHomework'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layoutMenuHomework, "field 'mLayoutMenuHomework' and method 'onViewClicked'");
    target.mLayoutMenuHomework = Utils.castView(view, R.id.layoutMenuHomework, "field 'mLayoutMenuHomework'", LinearLayout.class);
    mLayoutMenuHomeworkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtMenuMore = Utils.findRequiredViewAsType(source, R.id.txtMenuMore, "field 'txtMenuMore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layoutMenuMore, "field 'layoutMenuMore' and method 'onViewClicked'");
    target.layoutMenuMore = Utils.castView(view, R.id.layoutMenuMore, "field 'layoutMenuMore'", LinearLayout.class);
    mLayoutMenuMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLayoutTab = Utils.findRequiredViewAsType(source, R.id.layoutTab, "field 'mLayoutTab'", LinearLayout.class);
    target.mLayoutCenter = Utils.findRequiredViewAsType(source, R.id.layoutCenter, "field 'mLayoutCenter'", LinearLayout.class);
    // The pager and the loading layout are bound as plain fields; this binder gives them no
    // listener.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'mLoading'", LoadingLayout.class);
    // The back button is wired exactly like the menu entries, so what it does is decided entirely
    // inside onViewClicked.
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
    mBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mImgFindTeacher = Utils.findRequiredViewAsType(source, R.id.imgFindTeacher, "field 'mImgFindTeacher'", ImageView.class);
    target.mTxtFindTeacher = Utils.findRequiredViewAsType(source, R.id.txtFindTeacher, "field 'mTxtFindTeacher'", TextView.class);
    view = Utils.findRequiredView(source, R.id.customer_service, "field 'mCustomerService' and method 'onViewClicked'");
    target.mCustomerService = Utils.castView(view, R.id.customer_service, "field 'mCustomerService'", LinearLayout.class);
    mCustomerServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", RelativeLayout.class);
    target.mRegularGradeHint = Utils.findRequiredViewAsType(source, R.id.regularGradeHint, "field 'mRegularGradeHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layoutRegularGrade, "field 'mLayoutRegularGrade' and method 'onViewClicked'");
    target.mLayoutRegularGrade = Utils.castView(view, R.id.layoutRegularGrade, "field 'mLayoutRegularGrade'", LinearLayout.class);
    mLayoutRegularGradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTestScoresHint = Utils.findRequiredViewAsType(source, R.id.testScoresHint, "field 'mTestScoresHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layoutTestScores, "field 'mLayoutTestScores' and method 'onViewClicked'");
    target.mLayoutTestScores = Utils.castView(view, R.id.layoutTestScores, "field 'mLayoutTestScores'", LinearLayout.class);
    mLayoutTestScoresView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTotalScore = Utils.findRequiredViewAsType(source, R.id.totalScore, "field 'mTotalScore'", TextView.class);
    target.mTotalScoreHint = Utils.findRequiredViewAsType(source, R.id.totalScoreHint, "field 'mTotalScoreHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layoutTotalScore, "field 'mLayoutTotalScore' and method 'onViewClicked'");
    target.mLayoutTotalScore = Utils.castView(view, R.id.layoutTotalScore, "field 'mLayoutTotalScore'", LinearLayout.class);
    mLayoutTotalScoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgRight, "field 'mImgRight' and method 'onViewClicked'");
    target.mImgRight = Utils.castView(view, R.id.imgRight, "field 'mImgRight'", ImageView.class);
    mImgRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgLeft, "field 'mImgLeft' and method 'onViewClicked'");
    target.mImgLeft = Utils.castView(view, R.id.imgLeft, "field 'mImgLeft'", ImageView.class);
    mImgLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTask = Utils.findRequiredViewAsType(source, R.id.task, "field 'mTask'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layoutTask, "field 'mLayoutTask' and method 'onViewClicked'");
    target.mLayoutTask = Utils.castView(view, R.id.layoutTask, "field 'mLayoutTask'", LinearLayout.class);
    mLayoutTaskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutSchoolRecord, "field 'mLayoutSchoolRecord' and method 'onViewClicked'");
    target.mLayoutSchoolRecord = Utils.castView(view, R.id.layoutSchoolRecord, "field 'mLayoutSchoolRecord'", LinearLayout.class);
    mLayoutSchoolRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutVideoLearn, "field 'mLayoutVideoLearn' and method 'onViewClicked'");
    target.mLayoutVideoLearn = Utils.castView(view, R.id.layoutVideoLearn, "field 'mLayoutVideoLearn'", LinearLayout.class);
    mLayoutVideoLearnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLive = Utils.findRequiredViewAsType(source, R.id.live, "field 'mLive'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layoutLive, "field 'mLayoutLive' and method 'onViewClicked'");
    target.mLayoutLive = Utils.castView(view, R.id.layoutLive, "field 'mLayoutLive'", LinearLayout.class);
    mLayoutLiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound last, so a missing horizontalScrollView id fails only after every listener above has
    // been installed.
    target.mHorizontalScrollView = Utils.findRequiredViewAsType(source, R.id.horizontalScrollView, "field 'mHorizontalScrollView'", CustomHorizontalScrollView.class);
  }

  @Override
  public void unbind() {
    // Copies target to a local before clearing the field, so the nulling below can still reach the
    // activity while the binder already counts as unbound.
    CourseHomePageActivity target = this.target;
    // A second call fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields releases the views even if the activity object lives on. Any
    // later use of these fields in the activity sees null.
    target.mSchoolRecord = null;
    target.mVideoLearn = null;
    target.mRegularGrade = null;
    target.mTestScores = null;
    target.mLayoutHeader = null;
    target.mTxtMenuIntroduction = null;
    target.mLayoutMenuIntroduction = null;
    target.mTxtMenuCatalogue = null;
    target.mLayoutMenuCatalogue = null;
    target.mTxtMenuHomework = null;
    target.mLayoutMenuHomework = null;
    target.txtMenuMore = null;
    target.layoutMenuMore = null;
    target.mLayoutTab = null;
    target.mLayoutCenter = null;
    target.mViewPager = null;
    target.mLoading = null;
    target.mBack = null;
    target.mTitle = null;
    target.mImgFindTeacher = null;
    target.mTxtFindTeacher = null;
    target.mCustomerService = null;
    target.mTitleBar = null;
    target.mRegularGradeHint = null;
    target.mLayoutRegularGrade = null;
    target.mTestScoresHint = null;
    target.mLayoutTestScores = null;
    target.mTotalScore = null;
    target.mTotalScoreHint = null;
    target.mLayoutTotalScore = null;
    target.mImgRight = null;
    target.mImgLeft = null;
    target.mTask = null;
    target.mLayoutTask = null;
    target.mLayoutSchoolRecord = null;
    target.mLayoutVideoLearn = null;
    target.mLive = null;
    target.mLayoutLive = null;
    target.mHorizontalScrollView = null;

    // Each anonymous listener captures the activity, so clearing it breaks the link from view to
    // activity; the binder's own reference is then dropped as well.
    mLayoutMenuIntroductionView.setOnClickListener(null);
    mLayoutMenuIntroductionView = null;
    mLayoutMenuCatalogueView.setOnClickListener(null);
    mLayoutMenuCatalogueView = null;
    mLayoutMenuHomeworkView.setOnClickListener(null);
    mLayoutMenuHomeworkView = null;
    mLayoutMenuMoreView.setOnClickListener(null);
    mLayoutMenuMoreView = null;
    mBackView.setOnClickListener(null);
    mBackView = null;
    mCustomerServiceView.setOnClickListener(null);
    mCustomerServiceView = null;
    mLayoutRegularGradeView.setOnClickListener(null);
    mLayoutRegularGradeView = null;
    mLayoutTestScoresView.setOnClickListener(null);
    mLayoutTestScoresView = null;
    mLayoutTotalScoreView.setOnClickListener(null);
    mLayoutTotalScoreView = null;
    mImgRightView.setOnClickListener(null);
    mImgRightView = null;
    mImgLeftView.setOnClickListener(null);
    mImgLeftView = null;
    mLayoutTaskView.setOnClickListener(null);
    mLayoutTaskView = null;
    mLayoutSchoolRecordView.setOnClickListener(null);
    mLayoutSchoolRecordView = null;
    mLayoutVideoLearnView.setOnClickListener(null);
    mLayoutVideoLearnView = null;
    mLayoutLiveView.setOnClickListener(null);
    mLayoutLiveView = null;
  }
}
