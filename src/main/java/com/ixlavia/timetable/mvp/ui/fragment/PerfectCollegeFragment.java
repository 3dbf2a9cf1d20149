/*
 * Shows the original-education section of the completion-info screen as read-only data. initView
 * inflates time_fragment_perfect_college once and hands back the cached view. initData then reads
 * a PerfectDataBean from the "InfoData" argument, wires the header's expand icon to fold the
 * section, and locks the rows. It also chooses which rows are visible from the bean's
 * undergraduate flag and user type, then copies each non-empty bean string into its GroupTextView.
 * The bound view fields must be set before initData runs. loadData, setData and
 * setupFragmentComponent do nothing here.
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
 * ================================================
 * 完善信息原学历页面
 * ================================================
 */
public class PerfectCollegeFragment extends BaseFragment{

    @BindView(R2.id.et_original_level)
    GroupTextView mEtOriginalLevel;
    @BindView(R2.id.et_original_school)
    GroupTextView mEtOriginalSchool;
    @BindView(R2.id.et_grad_time)
    GroupTextView mEtGradTime;
    @BindView(R2.id.et_orig_sub)
    GroupTextView mEtOrigSub;
    @BindView(R2.id.et_orig_subtype)
    GroupTextView mEtOrigSubtype;
    @BindView(R2.id.et_orig_studyway)
    GroupTextView mEtOrigStudyway;
    @BindView(R2.id.et_orig_major)
    GroupTextView mEtOrigMajor;
    @BindView(R2.id.et_orig_certnum)
    GroupTextView mEtOrigCertnum;
    @BindView(R2.id.et_orig_prove_material)
    GroupTextView mEtOrigProveMaterial;
    @BindView(R2.id.et_orig_materialnum)
    GroupTextView mEtOrigMaterialnum;
    @BindView(R2.id.et_orig_name)
    GroupTextView mEtOrigName;
    @BindView(R2.id.et_orig_type)
    GroupTextView mEtOrigType;
    @BindView(R2.id.et_orig_num)
    GroupTextView mEtOrigNum;
    @BindView(R2.id.et_elec_univer)
    GroupTextView mEtElecUniver;
    @BindView(R2.id.type_origbackground)
    InfoTypeGroup mTypeOrigbackground;
    @BindView(R2.id.ll_elect_continue)
    LinearLayout mLlElectContinue;
    @BindView(R2.id.bachelorLayout)
    LinearLayout mBachelorLayout;
    @BindView(R2.id.include_originalbackground)
    LinearLayout mIncludeOriginalbackground;


    /**
     * Inflated root kept across initView calls, so the same view tree, with its filled content, is
     * handed back when the fragment's view is created again.
     */
    private View mView;
    /**
     * Bean read from the "InfoData" argument in initData. initData reads it directly for
     * visibility and content, so the fragment expects that argument to be present.
     */
    private PerfectDataBean infoBean;
    /**
     * True while the original-background section is shown. It starts true, so the first tap on the
     * header icon hides the section.
     */
    private boolean OrigBackgroundExpand = true;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A cached view may still be attached to a container from an earlier view creation.
        // Android allows a view only one parent, so it is detached before being returned;
        // otherwise adding it again throws IllegalStateException.
        if (mView != null) {
            ViewGroup parent = (ViewGroup) mView.getParent();

            if (parent != null) {
                parent.removeView(mView);
            }
        } else {
            // attachToRoot is false, so the view comes back unattached and container only supplies
            // layout params.
            mView = inflater.inflate(R.layout.time_fragment_perfect_college, container, false);
        }
        return mView;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        //获取数据
        if (getArguments() != null) {
            // The key "InfoData" must match the one the caller puts into the arguments Bundle.
            infoBean = getArguments().getParcelable("InfoData");

        }
        //原学历background菜单点击展开和收缩
        mTypeOrigbackground.getExpandIv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Worked trace: the first tap, with the flag true, sets the body GONE and the icon
                // to time_icon_top, and the flag becomes false. The second tap restores VISIBLE
                // with time_icon_down, and the flag returns to true.
                if (OrigBackgroundExpand) {
                    mIncludeOriginalbackground.setVisibility(View.GONE);
                    mTypeOrigbackground.getExpandIv().setImageResource(R.mipmap.time_icon_top);
                } else {
                    mIncludeOriginalbackground.setVisibility(View.VISIBLE);
                    mTypeOrigbackground.getExpandIv().setImageResource(R.mipmap.time_icon_down);
                }
                OrigBackgroundExpand = !OrigBackgroundExpand;
            }
        });

        // Each of the fourteen rows gets either setEnabled(false) or setContentEnable(false)
        // before content is filled. These are two separate GroupTextView methods, so changing
        // which one a row uses may change how it behaves.
        mEtOriginalLevel.setEnabled(false);
        mEtOriginalSchool.setContentEnable(false);
        mEtGradTime.setEnabled(false);
        mEtOrigSub.setEnabled(false);
        mEtOrigSubtype.setContentEnable(false);
        mEtOrigStudyway.setContentEnable(false);
        mEtOrigMajor.setContentEnable(false);
        mEtOrigCertnum.setContentEnable(false);
        mEtOrigProveMaterial.setContentEnable(false);
        mEtOrigMaterialnum.setContentEnable(false);
        mEtOrigName.setContentEnable(false);
        mEtOrigType.setEnabled(false);
        mEtOrigNum.setContentEnable(false);
        mEtElecUniver.setEnabled(false);

        //是否能就读本科
        if (infoBean.getIsUndergraduateCourse() == 0) {
            mBachelorLayout.setVisibility(View.GONE);
            mEtOrigSub.setVisibility(View.GONE);
        } else if (infoBean.getIsUndergraduateCourse() == 1) {
            //用户类型为 "42" 时隐藏续读相关信息
            if ("42".equals(infoBean.getUserType())){
                mLlElectContinue.setVisibility(View.GONE);
                mBachelorLayout.setVisibility(View.GONE);
                mEtElecUniver.setVisibility(View.GONE);
            }else {
                mBachelorLayout.setVisibility(View.VISIBLE);
            }
        }

        // TextUtils.isEmpty is true for both null and "", so a missing value leaves the row's
        // content as the layout set it instead of clearing it. For example, getExschool()
        // returning "" skips setContent on mEtOriginalSchool.
        if (!TextUtils.isEmpty(infoBean.getExedulevel())) {
            mEtOriginalLevel.setContent(infoBean.getExedulevel());
        }
        if (!TextUtils.isEmpty(infoBean.getExschool())) {
            mEtOriginalSchool.setContent(infoBean.getExschool());
        }
        if (!TextUtils.isEmpty(infoBean.getExgraduatedtime())) {
            mEtGradTime.setContent(infoBean.getExgraduatedtime());
        }
        // Content is still written into rows hidden above, such as mEtOrigSub when the flag is 0;
        // the text is there but not shown.
        if (!TextUtils.isEmpty(infoBean.getExsubject())) {
            mEtOrigSub.setContent(infoBean.getExsubject());
        }
        if (!TextUtils.isEmpty(infoBean.getExsubjectkind())) {
            mEtOrigSubtype.setContent(infoBean.getExsubjectkind());
        }
        if (!TextUtils.isEmpty(infoBean.getExedubaktype())) {
            mEtOrigStudyway.setContent(infoBean.getExedubaktype());
        }
        if (!TextUtils.isEmpty(infoBean.getExedumajor())) {
            mEtOrigMajor.setContent(infoBean.getExedumajor());
        }
        if (!TextUtils.isEmpty(infoBean.getExcertificatenum())) {
            mEtOrigCertnum.setContent(infoBean.getExcertificatenum());
        }
        if (!TextUtils.isEmpty(infoBean.getExcertificateprove())) {
            mEtOrigProveMaterial.setContent(infoBean.getExcertificateprove());
        }
        if (!TextUtils.isEmpty(infoBean.getExcertificateprovenum())) {
            mEtOrigMaterialnum.setContent(infoBean.getExcertificateprovenum());
        }
        if (!TextUtils.isEmpty(infoBean.getExeduname())) {
            mEtOrigName.setContent(infoBean.getExeduname());
        }
        if (!TextUtils.isEmpty(infoBean.getExeducertificate())) {
            mEtOrigType.setContent(infoBean.getExeducertificate());
        }
        if (!TextUtils.isEmpty(infoBean.getExedunum())) {
            mEtOrigNum.setContent(infoBean.getExedunum());
        }
        if (!TextUtils.isEmpty(infoBean.getIsgraduatebytv())) {
            mEtElecUniver.setContent(infoBean.getIsgraduatebytv());
        }
    }

    /**
     * Empty, because the fragment's data comes only from its arguments, which initData reads.
     */
    @Override
    protected void loadData() {

    }


    @Override
    public void setData(Object data) {

    }

    /**
     * Empty, so nothing is injected into this fragment from the AppComponent.
     */
    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }
}
