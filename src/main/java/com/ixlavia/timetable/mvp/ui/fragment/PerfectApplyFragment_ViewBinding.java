/*
 * Fills the ten view fields of PerfectApplyFragment from the layout under the given root and
 * clears them again on unbind. Each lookup throws with the quoted field name if its id is missing
 * or its view has a different type, so the layout must contain all ten. No listeners are attached
 * here; the fragment sets up its expand toggle itself.
 */
package com.ixlavia.timetable.mvp.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlavia.commonres.GroupTextView;
import com.ixlavia.commonres.InfoTypeGroup;
import com.ixlavia.timetable.R;

public class PerfectApplyFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind and used to reject a second call.
   */
  private PerfectApplyFragment target;

  public PerfectApplyFragment_ViewBinding(PerfectApplyFragment target, View source) {
    this.target = target;

    // Field types here must match the fragment's declarations, because the cast is checked against
    // the class passed in.
    target.mTypeSchoolroll = Utils.findRequiredViewAsType(source, R.id.type_schoolroll, "field 'mTypeSchoolroll'", InfoTypeGroup.class);
    target.mEtGrade = Utils.findRequiredViewAsType(source, R.id.et_grade, "field 'mEtGrade'", GroupTextView.class);
    target.mEtMajor = Utils.findRequiredViewAsType(source, R.id.et_major, "field 'mEtMajor'", GroupTextView.class);
    target.mEtLevel = Utils.findRequiredViewAsType(source, R.id.et_level, "field 'mEtLevel'", GroupTextView.class);
    target.mEtLearnMethod = Utils.findRequiredViewAsType(source, R.id.et_learn_method, "field 'mEtLearnMethod'", GroupTextView.class);
    target.mEtSchool = Utils.findRequiredViewAsType(source, R.id.et_school, "field 'mEtSchool'", GroupTextView.class);
    target.mEtCless = Utils.findRequiredViewAsType(source, R.id.et_cless, "field 'mEtCless'", GroupTextView.class);
    target.mEtStudyCenter = Utils.findRequiredViewAsType(source, R.id.et_study_center, "field 'mEtStudyCenter'", GroupTextView.class);
    target.mIncludeSchoolroll = Utils.findRequiredViewAsType(source, R.id.include_schoolroll, "field 'mIncludeSchoolroll'", LinearLayout.class);
    target.mSchoolrollState = Utils.findRequiredViewAsType(source, R.id.schoolroll_state, "field 'mSchoolrollState'", GroupTextView.class);
  }

  @Override
  public void unbind() {
    PerfectApplyFragment target = this.target;
    // A repeated unbind throws instead of running again, because target was cleared on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is reset, so the fragment holds no views after unbinding.
    target.mTypeSchoolroll = null;
    target.mEtGrade = null;
    target.mEtMajor = null;
    target.mEtLevel = null;
    target.mEtLearnMethod = null;
    target.mEtSchool = null;
    target.mEtCless = null;
    target.mEtStudyCenter = null;
    target.mIncludeSchoolroll = null;
    target.mSchoolrollState = null;
  }
}
