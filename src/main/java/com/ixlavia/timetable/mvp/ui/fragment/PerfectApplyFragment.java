/*
 * Displays read-only application details taken from a PerfectDataBean passed as the "InfoData"
 * parcelable argument. initView inflates the layout once and reuses it on later calls. initData
 * reads the bean and hooks a toggle on the section's expand icon that hides or shows the detail
 * block. It then copies each non-empty bean value into its row. The school-roll state code is
 * turned into a label through a string array resource.
 */
package com.ixlavia.timetable.mvp.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.ixlavia.commonres.GroupTextView;
import com.ixlavia.commonres.InfoTypeGroup;
import com.ixlavia.commonsdk.core.BaseFragment;
import com.ixlavia.timetable.R;
import com.ixlavia.timetable.R2;
import com.ixlavia.timetable.mvp.model.bean.PerfectDataBean;
import com.jess.arms.di.component.AppComponent;

/**
 * 申请信息
 */

public class PerfectApplyFragment extends BaseFragment {

  private View mView;
  /**
   * Tracks whether the detail block is shown. It starts true and flips on every tap of the expand
   * icon.
   */
  private boolean applyExpand = true;
  /**
   * Filled from the arguments in initData and stays null when no arguments were given.
   */
  private PerfectDataBean infoBean;
  @BindView( R2.id.type_schoolroll )
  InfoTypeGroup mTypeSchoolroll;
  @BindView( R2.id.et_grade )
  GroupTextView mEtGrade;
  @BindView( R2.id.et_major )
  GroupTextView mEtMajor;
  @BindView( R2.id.et_level )
  GroupTextView mEtLevel;
  @BindView( R2.id.et_learn_method )
  GroupTextView mEtLearnMethod;
  @BindView( R2.id.et_school )
  GroupTextView mEtSchool;
  @BindView( R2.id.et_cless )
  GroupTextView mEtCless;
  @BindView( R2.id.et_study_center )
  GroupTextView mEtStudyCenter;
  @BindView( R2.id.include_schoolroll )
  LinearLayout mIncludeSchoolroll;
  @BindView( R2.id.schoolroll_state )
  GroupTextView mSchoolrollState;

  @Override
  public View initView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState ) {
    // The cached view is detached from its old parent before reuse, since a View with a parent
    // cannot be added again.
    if (mView != null) {
      ViewGroup parent = (ViewGroup) mView.getParent();
      if (parent != null) {
        parent.removeView( mView );
      }
      return mView;
    }
    mView = inflater.inflate( R.layout.time_fragment_perfect_apply, container, false );
    return mView;
  }

  @Override
  public void initData( Bundle savedInstanceState ) {
    if (getArguments() != null) {
      infoBean = getArguments().getParcelable( "InfoData" );
    }
    mTypeSchoolroll.getExpandIv().setOnClickListener( new View.OnClickListener() {
      @Override
      public void onClick( View v ) {
        // Collapsing shows time_icon_top and expanding shows time_icon_down, so the icon always
        // follows the current state.
        if (applyExpand) {
          mIncludeSchoolroll.setVisibility( View.GONE );
          mTypeSchoolroll.getExpandIv().setImageResource( R.mipmap.time_icon_top );
        } else {
          mIncludeSchoolroll.setVisibility( View.VISIBLE );
          mTypeSchoolroll.getExpandIv().setImageResource( R.mipmap.time_icon_down );
        }
        applyExpand = !applyExpand;
      }
    } );
    /*是否本科在读：0、否，1、是*/
    if (infoBean.getIsUndergraduateCourse() == 0) {
      mSchoolrollState.setVisibility( View.GONE );
    } else if (infoBean.getIsUndergraduateCourse() == 1) {
      mSchoolrollState.setVisibility( View.VISIBLE );
    }
    // Each row is written only when its value is non-empty, so blank data keeps whatever the
    // layout shows.
    if (!TextUtils.isEmpty( infoBean.getGradeName() )) {
      mEtGrade.setContent( infoBean.getGradeName() );
    }
    if (!TextUtils.isEmpty( infoBean.getSpecialtyName() )) {
      mEtMajor.setContent( infoBean.getSpecialtyName() );
    }
    if (!TextUtils.isEmpty( infoBean.getPyccName() )) {
      mEtLevel.setContent( infoBean.getPyccName() );
    }
    if (!TextUtils.isEmpty( infoBean.getAcademic() )) {
      mEtLearnMethod.setContent( infoBean.getAcademic() );
    }
    if (!TextUtils.isEmpty( infoBean.getXxmc() )) {
      mEtSchool.setContent( infoBean.getXxmc() );
    }
    if (!TextUtils.isEmpty( infoBean.getBjmc() )) {
      mEtCless.setContent( infoBean.getBjmc() );
    }
    if (!TextUtils.isEmpty( infoBean.getXxzxName() )) {
      mEtStudyCenter.setContent( infoBean.getXxzxName() );
    }
    if (!TextUtils.isEmpty( infoBean.getXjzt() )) {
      // Unknown codes map to an empty string, and that empty string is still written to the row.
      mSchoolrollState.setContent( schoolRollState(infoBean.getXjzt()) );
    }

  }
  /*学籍状态*/
  private String schoolRollState( String xjzt ) {
    // Maps a state code to an entry of time_schoolrollstate by fixed position, not numeric order.
    // For example, "2" gives entry 0, "0" gives entry 2 and "10" gives entry 6, so the array needs
    // at least seven entries in this order. Any other code, including null, falls through every
    // equals check and returns "".
    String[] states = getResources().getStringArray( R.array.time_schoolrollstate );
    String result = "";
    if ("2".equals( xjzt )) {
      result = states[0];
    } else if ("3".equals( xjzt )) {
      result = states[1];
    } else if ("0".equals( xjzt )) {
      result = states[2];
    } else if ("4".equals( xjzt )) {
      result = states[3];
    } else if ("5".equals( xjzt )) {
      result = states[4];
    } else if ("8".equals( xjzt )) {
      result = states[5];
    } else if ("10".equals( xjzt )) {
      result = states[6];
    }
    return result;
  }

  @Override
  protected void loadData() {

  }

  @Override
  public void setupFragmentComponent( AppComponent appComponent ) {

  }

  @Override
  public void setData( Object data ) {

  }
}
