/*
 * Displays basic personal data from a PerfectDataBean, passed as the "InfoData" parcelable
 * argument, in a collapsible read-only section. initView inflates the layout once and reuses it.
 * initData reads the bean and registers an expand callback that toggles the detail block. It then
 * disables several rows and fills each row whose bean value is non-empty. Most values are shown as
 * they are. The nation code is translated by PerfectInfoDictionary, and the marital, household and
 * job codes are turned into fixed Chinese labels here.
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
import com.ixlavia.timetable.utils.PerfectInfoDictionary;
import com.jess.arms.di.component.AppComponent;

/**
 * 基本信息
 */

public class PerfectBaseInfoFragment extends BaseFragment {

  private View mView;
  /**
   * Whether the detail block is visible. It starts true and is flipped by each expand callback.
   */
  private boolean baseExpand = true;
  /**
   * Set from the arguments in initData and stays null when no arguments were given.
   */
  private PerfectDataBean infoBean;
  @BindView( R2.id.type_baseinfo )
  InfoTypeGroup mTypeBaseinfo;
  @BindView( R2.id.include_baseinfo )
  LinearLayout mIncludeBaseinfo;
  @BindView( R2.id.stu_id )
  GroupTextView mStuId;
  @BindView( R2.id.real_name )
  GroupTextView mRealName;
  @BindView( R2.id.sex )
  GroupTextView mSex;
  @BindView( R2.id.tv_cert_type )
  GroupTextView mTvCertType;
  @BindView( R2.id.tv_cert_id )
  GroupTextView mTvCertId;
  @BindView( R2.id.tv_place )
  GroupTextView mTvPlace;
  @BindView( R2.id.tv_nation )
  GroupTextView mTvNation;
  @BindView( R2.id.tv_politics_status )
  GroupTextView mTvPoliticsStatus;
  @BindView( R2.id.tv_marr_status )
  GroupTextView mTvMarrStatus;
  @BindView( R2.id.tv_hukou_status )
  GroupTextView mTvHukouStatus;
  @BindView( R2.id.tv_birthday )
  GroupTextView mTvBirthday;
  @BindView( R2.id.tv_job_status )
  GroupTextView mTvJobStatus;
  @BindView( R2.id.tv_hukou_place )
  GroupTextView mTvHukouPlace;

  @Override
  public View initView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState ) {
    // The cached view is detached from its old parent before reuse, because a View can have only
    // one parent.
    if (mView != null) {
      ViewGroup parent = (ViewGroup) mView.getParent();
      if (parent != null) {
        parent.removeView( mView );
      }
      return mView;
    }
    mView = inflater.inflate( R.layout.time_fragment_perfect_base_info, container, false );
    return mView;
  }

  @Override
  public void initData( Bundle savedInstanceState ) {
    if (getArguments() != null) {
      infoBean = getArguments().getParcelable( "InfoData" );
    }
    //扩展Item点击事件
    mTypeBaseinfo.setOnExpandClickListener( new InfoTypeGroup.OnExpandClickListener() {
      @Override
      public void onExpandClickListener( View view ) {
        // The block and icon alternate between hidden with time_icon_top and shown with
        // time_icon_down. The flip at the end keeps baseExpand matching what is on screen.
        if (baseExpand) {
          mIncludeBaseinfo.setVisibility( View.GONE );
          mTypeBaseinfo.getExpandIv().setImageResource( R.mipmap.time_icon_top );
        } else {
          mIncludeBaseinfo.setVisibility( View.VISIBLE );
          mTypeBaseinfo.getExpandIv().setImageResource( R.mipmap.time_icon_down );
        }
        baseExpand = !baseExpand;
      }
    } );
    //属性不可编辑
    mTvPlace.setEnabled( false );
    // Together with mTvPlace, eight rows are disabled. Name, sex, student id and both certificate
    // rows stay enabled.
    mTvNation.setEnabled( false );
    mTvPoliticsStatus.setEnabled( false );
    mTvMarrStatus.setEnabled( false );
    mTvHukouStatus.setEnabled( false );
    mTvBirthday.setEnabled( false );
    mTvJobStatus.setEnabled( false );
    mTvHukouPlace.setEnabled( false );
    // Each row is written only for a non-empty value, so blank data keeps the layout's default
    // text.
    if (!TextUtils.isEmpty( infoBean.getXm() )) {
      mRealName.setContent( infoBean.getXm() );
    }
    if (!TextUtils.isEmpty( infoBean.getXbmName() )) {
      mSex.setContent( infoBean.getXbmName() );
    }
    if (!TextUtils.isEmpty( infoBean.getXh() )) {
      mStuId.setContent( infoBean.getXh() );
    }
    if (!TextUtils.isEmpty( infoBean.getCertificatetype() )) {
      mTvCertType.setContent( infoBean.getCertificatetype() );
    }
    if (!TextUtils.isEmpty( infoBean.getSfzh() )) {
      mTvCertId.setContent( infoBean.getSfzh() );
    }
    if (!TextUtils.isEmpty( infoBean.getNativeplace() )) {
      mTvPlace.setContent( infoBean.getNativeplace() );
    }
    if (!TextUtils.isEmpty( infoBean.getMzm() )) {
      // The stored nation code is shown through the dictionary lookup, not as the raw code.
      mTvNation.setContent( PerfectInfoDictionary.getNationValue( infoBean.getMzm() ) );
    }
    if (!TextUtils.isEmpty( infoBean.getPoliticsstatus() )) {
      mTvPoliticsStatus.setContent( infoBean.getPoliticsstatus() );
    }
    if (!TextUtils.isEmpty( infoBean.getHyzkm() )) {
      // Only codes "0" to "3" set a label, and at most one of these checks can match. Any other
      // code leaves the row unchanged.
      if (infoBean.getHyzkm().equals( "0" )) {
        mTvMarrStatus.setContent( "未婚" );
      }
      if (infoBean.getHyzkm().equals( "1" )) {
        mTvMarrStatus.setContent( "已婚" );
      }
      if (infoBean.getHyzkm().equals( "2" )) {
        mTvMarrStatus.setContent( "离异" );
      }
      if (infoBean.getHyzkm().equals( "3" )) {
        mTvMarrStatus.setContent( "丧偶" );
      }
    }
    if (!TextUtils.isEmpty( infoBean.getHkxzm() )) {
      // Only "1" gives the rural label. Every other non-empty code, including unexpected ones,
      // shows the urban label.
      mTvHukouStatus.setContent( infoBean.getHkxzm().equals( "1" ) ? "农村户口" : "城镇户口" );
    }
    if (!TextUtils.isEmpty( infoBean.getCsrq() )) {
      mTvBirthday.setContent( infoBean.getCsrq() );
    }
    if (!TextUtils.isEmpty( infoBean.getIsonjob() )) {
      // Only "0" gives the unemployed label. Any other non-empty value shows as employed.
      mTvJobStatus.setContent( infoBean.getIsonjob().equals( "0" ) ? "无业" : "在职" );
    }
    if (!TextUtils.isEmpty( infoBean.getHkszd() )) {
      mTvHukouPlace.setContent( infoBean.getHkszd() );
    }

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
