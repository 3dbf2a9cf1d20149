/*
 * Connects the views of the exam index sub-fragment's layout to the fragment's fields and sends
 * clicks on four of them to a single handler, then undoes all of it in unbind. The constructor
 * finds each view by resource id inside source and checks its type. For btnStudy, btnExamPlan,
 * coach and btnBk it also keeps a private reference and installs a debouncing listener that calls
 * the fragment's onViewClicked with the clicked view. unbind must run exactly once after
 * construction. It clears the fragment's fields and removes the four listeners through the
 * references kept here.
 */
package com.ixlavia.learnservice.mvp.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlavia.learnservice.R;

import ezy.ui.layout.LoadingLayout;

public class LearnExamIndexSubFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. It is set to null by unbind, and that is how a second
   * unbind is detected.
   */
  private LearnExamIndexSubFragment target;

  /**
   * Views that were given click listeners. They are kept here so unbind can still reach them after
   * the fragment's own fields have been cleared.
   */
  private View btnStudyClickView;
  private View btnExamPlanClickView;
  private View coachClickView;
  private View btnBkClickView;

  public LearnExamIndexSubFragment_ViewBinding(final LearnExamIndexSubFragment target,
      View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener. The view is fetched untyped
    // first, so the same instance can be cast into the field and then given the listener.
    View view;
    // Each lookup throws if the id is missing under source or the view has the wrong type. The
    // quoted text names the field in that exception's message.
    target.tvEmptyText = Utils.findRequiredViewAsType(source, R.id.tv_emptyText, "field 'tvEmptyText'", TextView.class);
    target.tvTipText = Utils.findRequiredViewAsType(source, R.id.tv_tipText, "field 'tvTipText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_study, "field 'btnStudy' and method 'onViewClicked'");
    target.btnStudy = Utils.castView(view, R.id.btn_study, "field 'btnStudy'", Button.class);
    btnStudyClickView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled and
    // its reset has run on the main thread, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All four listeners call the same method and pass the clicked view, so one handler in the
        // fragment serves all four.
        target.onViewClicked(clickedView);
      }
    });
    target.llCourseEmpty = Utils.findRequiredViewAsType(source, R.id.ll_courseEmpty, "field 'llCourseEmpty'", LinearLayout.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.tvExamTitle = Utils.findRequiredViewAsType(source, R.id.tv_examTitle, "field 'tvExamTitle'", TextView.class);
    target.tvExamEndTime = Utils.findRequiredViewAsType(source, R.id.tv_examEndTime, "field 'tvExamEndTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_examPlan, "field 'btnExamPlan' and method 'onViewClicked'");
    target.btnExamPlan = Utils.castView(view, R.id.btn_examPlan, "field 'btnExamPlan'", Button.class);
    btnExamPlanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.coach, "field 'coach' and method 'onViewClicked'");
    // coach is bound as a TextView, yet it gets the same click handling as the three buttons.
    target.coach = Utils.castView(view, R.id.coach, "field 'coach'", TextView.class);
    coachClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llCourseInfoLayout = Utils.findRequiredViewAsType(source, R.id.ll_courseInfoLayout, "field 'llCourseInfoLayout'", LinearLayout.class);
    target.tvDays = Utils.findRequiredViewAsType(source, R.id.tv_days, "field 'tvDays'", TextView.class);
    target.tvDaysUnit = Utils.findRequiredViewAsType(source, R.id.tv_daysUnit, "field 'tvDaysUnit'", TextView.class);
    target.llCourseDayLayout = Utils.findRequiredViewAsType(source, R.id.ll_courseDayLayout, "field 'llCourseDayLayout'", LinearLayout.class);
    target.llTopLayout1 = Utils.findRequiredViewAsType(source, R.id.ll_topLayout1, "field 'llTopLayout1'", RelativeLayout.class);
    target.tvBkText = Utils.findRequiredViewAsType(source, R.id.tv_bkText, "field 'tvBkText'", TextView.class);
    target.lvCourseListView = Utils.findRequiredViewAsType(source, R.id.lv_courseListView, "field 'lvCourseListView'", RecyclerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvYbkCount = Utils.findRequiredViewAsType(source, R.id.tv_ybkCount, "field 'tvYbkCount'", TextView.class);
    target.tvDbkCount = Utils.findRequiredViewAsType(source, R.id.tv_dbkCount, "field 'tvDbkCount'", TextView.class);
    target.tvKbkCount = Utils.findRequiredViewAsType(source, R.id.tv_kbkCount, "field 'tvKbkCount'", TextView.class);
    target.tvMaxCount = Utils.findRequiredViewAsType(source, R.id.tv_maxCount, "field 'tvMaxCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_bk, "field 'btnBk' and method 'onViewClicked'");
    target.btnBk = Utils.castView(view, R.id.btn_bk, "field 'btnBk'", Button.class);
    btnBkClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llBkLayout = Utils.findRequiredViewAsType(source, R.id.ll_bkLayout, "field 'llBkLayout'", LinearLayout.class);
    target.svCourseContent = Utils.findRequiredViewAsType(source, R.id.sv_courseContent, "field 'svCourseContent'", NestedScrollView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    LearnExamIndexSubFragment target = this.target;
    // A second call finds target already null and throws, so the owner must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so a repeated call fails at the check above.
    this.target = null;

    // Nulling the fields drops the fragment's references to the old view tree, so the views can be
    // collected while the fragment instance lives on.
    target.tvEmptyText = null;
    target.tvTipText = null;
    target.btnStudy = null;
    target.llCourseEmpty = null;
    target.tvDistance = null;
    target.tvExamTitle = null;
    target.tvExamEndTime = null;
    target.btnExamPlan = null;
    target.coach = null;
    target.llCourseInfoLayout = null;
    target.tvDays = null;
    target.tvDaysUnit = null;
    target.llCourseDayLayout = null;
    target.llTopLayout1 = null;
    target.tvBkText = null;
    target.lvCourseListView = null;
    target.recyclerView = null;
    target.tvYbkCount = null;
    target.tvDbkCount = null;
    target.tvKbkCount = null;
    target.tvMaxCount = null;
    target.btnBk = null;
    target.llBkLayout = null;
    target.svCourseContent = null;
    target.loading = null;
    target.swipeRefresh = null;

    // Each anonymous listener captures target, so removing it breaks the link from the views back
    // to the fragment. The kept references are then cleared as well.
    btnStudyClickView.setOnClickListener(null);
    btnStudyClickView = null;
    btnExamPlanClickView.setOnClickListener(null);
    btnExamPlanClickView = null;
    coachClickView.setOnClickListener(null);
    coachClickView = null;
    btnBkClickView.setOnClickListener(null);
    btnBkClickView = null;
  }
}
