/*
 * Wires LearningFragment to its layout. The constructor finds each required view by id and stores
 * it in the fragment's fields, and for thirteen of them it installs a debounced click listener
 * that forwards the clicked view to the fragment's onViewClicked. The clickable views are also
 * kept in this object's own fields so unbind can detach their listeners later. Construction must
 * follow inflation of a layout holding every id. unbind may be called once: it nulls the
 * fragment's fields, then removes and drops the listeners.
 */
package com.ixlavia.vocational.mvp.ui.fragment;

import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlavia.vocational.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import ezy.ui.layout.LoadingLayout;

public class LearningFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled; unbind sets it to null, which is how a repeated unbind
   * is detected.
   */
  private LearningFragment target;

  /**
   * These thirteen fields keep the same views that were given click listeners. unbind removes the
   * listeners through these references rather than through the fragment's fields, which it has
   * already nulled by then.
   */
  private View tvStudStatusView;
  private View tvPayView;
  private View tvMaterialView;
  private View tvTouristView;
  private View tvAchievementView;
  private View tvActivityView;
  private View tvUnionView;
  private View tvGraduationView;
  private View tvScholarshipView;
  private View tvRecruitView;
  private View tvMoreLearnView;
  private View layoutStudyNumberView;
  private View layoutHomeworkNumberView;

  public LearningFragment_ViewBinding(LearningFragment target, View source) {
    this.target = target;

    // A missing id or wrong type throws IllegalStateException; the quoted text appears only in
    // that error message.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", CommonTitleBar.class);
    View view;
    // findRequiredView fetches the view untyped, so one reference can serve both the typed field
    // and the listener. castView then checks that it is a TextView and throws
    // IllegalStateException if not.
    view = Utils.findRequiredView(source, R.id.tvStudStatus, "field 'mTvStudStatus' and method 'onViewClicked'");
    target.mTvStudStatus = Utils.castView(view, R.id.tvStudStatus, "field 'mTvStudStatus'", TextView.class);
    tvStudStatusView = view;
    // The anonymous listener captures target, so the view holds a reference to the fragment until
    // unbind removes the listener. DebouncingOnClickListener shares one enabled flag across all
    // its instances and re-enables it only after a posted task runs, so a second click on any of
    // these views before then is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All thirteen listeners call the same onViewClicked, and the clicked view passed here is
        // the only thing that tells the calls apart.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPay, "field 'mTvPay' and method 'onViewClicked'");
    target.mTvPay = Utils.castView(view, R.id.tvPay, "field 'mTvPay'", TextView.class);
    tvPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMaterial, "field 'mTvMaterial' and method 'onViewClicked'");
    target.mTvMaterial = Utils.castView(view, R.id.tvMaterial, "field 'mTvMaterial'", TextView.class);
    tvMaterialView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTourist, "field 'mTvTourist' and method 'onViewClicked'");
    target.mTvTourist = Utils.castView(view, R.id.tvTourist, "field 'mTvTourist'", TextView.class);
    tvTouristView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAchievement, "field 'mTvAchievement' and method 'onViewClicked'");
    target.mTvAchievement = Utils.castView(view, R.id.tvAchievement, "field 'mTvAchievement'", TextView.class);
    tvAchievementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvActivity, "field 'mTvActivity' and method 'onViewClicked'");
    target.mTvActivity = Utils.castView(view, R.id.tvActivity, "field 'mTvActivity'", TextView.class);
    tvActivityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvUnion, "field 'mTvUnion' and method 'onViewClicked'");
    target.mTvUnion = Utils.castView(view, R.id.tvUnion, "field 'mTvUnion'", TextView.class);
    tvUnionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvGraduation, "field 'mTvGraduation' and method 'onViewClicked'");
    target.mTvGraduation = Utils.castView(view, R.id.tvGraduation, "field 'mTvGraduation'", TextView.class);
    tvGraduationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvScholarship, "field 'mTvScholarship' and method 'onViewClicked'");
    target.mTvScholarship = Utils.castView(view, R.id.tvScholarship, "field 'mTvScholarship'", TextView.class);
    tvScholarshipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRecruit, "field 'mTvRecruit' and method 'onViewClicked'");
    target.mTvRecruit = Utils.castView(view, R.id.tvRecruit, "field 'mTvRecruit'", TextView.class);
    tvRecruitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMoreLearn, "field 'mTvMoreLearn' and method 'onViewClicked'");
    target.mTvMoreLearn = Utils.castView(view, R.id.tvMoreLearn, "field 'mTvMoreLearn'", TextView.class);
    tvMoreLearnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These three views get no listener, so they have no matching field here and unbind only nulls
    // them.
    target.mLearnRecyclerView = Utils.findRequiredViewAsType(source, R.id.learnRecyclerView, "field 'mLearnRecyclerView'", RecyclerView.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'mLoading'", LoadingLayout.class);
    target.mTxtStudyNumber = Utils.findRequiredViewAsType(source, R.id.txtStudyNumber, "field 'mTxtStudyNumber'", TextView.class);
    // The clickable view here is a LinearLayout, so castView checks for LinearLayout rather than
    // TextView; its clicks reach the same onViewClicked.
    view = Utils.findRequiredView(source, R.id.layoutStudyNumber, "field 'mLayoutStudyNumber' and method 'onViewClicked'");
    target.mLayoutStudyNumber = Utils.castView(view, R.id.layoutStudyNumber, "field 'mLayoutStudyNumber'", LinearLayout.class);
    layoutStudyNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTxtHomeworkNumber = Utils.findRequiredViewAsType(source, R.id.txtHomeworkNumber, "field 'mTxtHomeworkNumber'", TextView.class);
    // As with the study-number pair, the text view bound just before this one gets no listener of
    // its own.
    view = Utils.findRequiredView(source, R.id.layoutHomeworkNumber, "field 'mLayoutHomeworkNumber' and method 'onViewClicked'");
    target.mLayoutHomeworkNumber = Utils.castView(view, R.id.layoutHomeworkNumber, "field 'mLayoutHomeworkNumber'", LinearLayout.class);
    layoutHomeworkNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The two ViewStub fields hold the stubs themselves, not what they inflate into. Once a stub
    // is inflated it is removed from the hierarchy, so these references then point at detached
    // stubs.
    target.vsStudentCard = Utils.findRequiredViewAsType(source, R.id.vsStudentCard, "field 'vsStudentCard'", ViewStub.class);
    target.vsMemberCard = Utils.findRequiredViewAsType(source, R.id.vsMemberCard, "field 'vsMemberCard'", ViewStub.class);
  }

  @Override
  public void unbind() {
    // Copying target to a local and then nulling the field lets the rest of the method clear the
    // fragment's fields while this object already counts as cleared; a second call throws.
    LearningFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's fields can be nulled first because the listener removal below goes through
    // this class's own view fields.
    target.mTitleBar = null;
    target.mTvStudStatus = null;
    target.mTvPay = null;
    target.mTvMaterial = null;
    target.mTvTourist = null;
    target.mTvAchievement = null;
    target.mTvActivity = null;
    target.mTvUnion = null;
    target.mTvGraduation = null;
    target.mTvScholarship = null;
    target.mTvRecruit = null;
    target.mTvMoreLearn = null;
    target.mLearnRecyclerView = null;
    target.mLoading = null;
    target.mTxtStudyNumber = null;
    target.mLayoutStudyNumber = null;
    target.mTxtHomeworkNumber = null;
    target.mLayoutHomeworkNumber = null;
    target.vsStudentCard = null;
    target.vsMemberCard = null;

    // Removing each listener drops the view's reference to the anonymous listener and, through it,
    // to the fragment; clearing the field drops this object's reference to the view.
    tvStudStatusView.setOnClickListener(null);
    tvStudStatusView = null;
    tvPayView.setOnClickListener(null);
    tvPayView = null;
    tvMaterialView.setOnClickListener(null);
    tvMaterialView = null;
    tvTouristView.setOnClickListener(null);
    tvTouristView = null;
    tvAchievementView.setOnClickListener(null);
    tvAchievementView = null;
    tvActivityView.setOnClickListener(null);
    tvActivityView = null;
    tvUnionView.setOnClickListener(null);
    tvUnionView = null;
    tvGraduationView.setOnClickListener(null);
    tvGraduationView = null;
    tvScholarshipView.setOnClickListener(null);
    tvScholarshipView = null;
    tvRecruitView.setOnClickListener(null);
    tvRecruitView = null;
    tvMoreLearnView.setOnClickListener(null);
    tvMoreLearnView = null;
    layoutStudyNumberView.setOnClickListener(null);
    layoutStudyNumberView = null;
    // After this last pair, nothing in this object refers to the fragment or its views.
    layoutHomeworkNumberView.setOnClickListener(null);
    layoutHomeworkNumberView = null;
  }
}
