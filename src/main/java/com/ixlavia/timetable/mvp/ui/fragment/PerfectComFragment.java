/*
 * Displays the communication section of the completion-info screen with the same flow as
 * PerfectCollegeFragment. initView inflates time_fragment_perfect_com once and reuses it. initData
 * reads a PerfectDataBean from the "InfoData" argument, wires the header icon to fold the section,
 * disables content on most rows, and copies non-empty bean strings into them. The bound fields
 * must be set before initData runs.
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
 * 完善信息通信信息页面
 * ================================================
 */
public class PerfectComFragment extends BaseFragment {

    /**
     * Cached root, so a recreated view returns the same tree with its content.
     */
    private View mView;
    private PerfectDataBean infoBean;
    /**
     * True while the communication body is shown; each tap on the header icon flips it, starting
     * from shown.
     */
    private boolean communicationExpand = true;

    @BindView(R2.id.type_communication)
    InfoTypeGroup mTypeCommunication;
    @BindView(R2.id.include_communicationinfo)
    LinearLayout mIncludeCommunicationinfo;
    @BindView(R2.id.et_tel_num)
    GroupTextView mEtTelNum;
    @BindView(R2.id.et_phone_num)
    GroupTextView mEtPhoneNum;
    @BindView(R2.id.et_email_num)
    GroupTextView mEtEmailNum;
    @BindView(R2.id.et_com_address)
    GroupTextView mEtComAddress;
    @BindView(R2.id.et_postcode)
    GroupTextView mEtPostcode;
    @BindView(R2.id.et_work_unit)
    GroupTextView mEtWorkUnit;
    @BindView(R2.id.et_working_address)
    GroupTextView mEtWorkingAddress;
    @BindView(R2.id.et_job)
    GroupTextView mEtJob;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Detaching the cached view from any previous parent avoids the IllegalStateException
        // Android throws when a view that already has a parent is added again.
        if (mView != null) {
            ViewGroup parent = (ViewGroup) mView.getParent();

            if (parent != null) {
                parent.removeView(mView);
            }
        } else {
            mView = inflater.inflate(R.layout.time_fragment_perfect_com, container, false);
        }
        return mView;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        //获取数据
        if (getArguments()!=null){
            // This must read the same "InfoData" key the caller uses, since the reads below use
            // infoBean directly.
            infoBean=getArguments().getParcelable("InfoData");
        }

        //通信信息菜单点击展开和收缩
        mTypeCommunication.getExpandIv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // First tap: body GONE, icon time_icon_top, flag false. Second tap: body VISIBLE,
                // icon time_icon_down, flag true.
                if (communicationExpand) {
                    mIncludeCommunicationinfo.setVisibility(View.GONE);
                    mTypeCommunication.getExpandIv().setImageResource(R.mipmap.time_icon_top);
                } else {
                    mIncludeCommunicationinfo.setVisibility(View.VISIBLE);
                    mTypeCommunication.getExpandIv().setImageResource(R.mipmap.time_icon_down);
                }
                communicationExpand = !communicationExpand;
            }
        });

        // Seven rows get setContentEnable(false). mEtTelNum is not in this list.
        mEtPhoneNum.setContentEnable(false);
        mEtEmailNum.setContentEnable(false);
        mEtComAddress.setContentEnable(false);
        mEtPostcode.setContentEnable(false);
        mEtWorkUnit.setContentEnable(false);
        mEtWorkingAddress.setContentEnable(false);
        mEtJob.setContentEnable(false);

        // Each row is filled only when its bean value is neither null nor empty per
        // TextUtils.isEmpty. A null getSjh(), for example, leaves mEtTelNum as inflated. The
        // getter names are used as the bean defines them.
        if (!TextUtils.isEmpty(infoBean.getSjh())) {
            mEtTelNum.setContent(infoBean.getSjh());
        }
        if (!TextUtils.isEmpty(infoBean.getLxdh())) {
            mEtPhoneNum.setContent(infoBean.getLxdh());
        }
        if (!TextUtils.isEmpty(infoBean.getDzxx())) {
            mEtEmailNum.setContent(infoBean.getDzxx());
        }
        if (!TextUtils.isEmpty(infoBean.getTxdz())) {
            mEtComAddress.setContent(infoBean.getTxdz());
        }
        if (!TextUtils.isEmpty(infoBean.getYzbm())) {
            mEtPostcode.setContent(infoBean.getYzbm());
        }
        if (!TextUtils.isEmpty(infoBean.getScCo())) {
            mEtWorkUnit.setContent(infoBean.getScCo());
        }
        if (!TextUtils.isEmpty(infoBean.getScCoAddr())) {
            mEtWorkingAddress.setContent(infoBean.getScCoAddr());
        }
        if (!TextUtils.isEmpty(infoBean.getJobPost())) {
            mEtJob.setContent(infoBean.getJobPost());
        }
    }

    /**
     * Empty, because data comes only from the arguments read in initData.
     */
    @Override
    protected void loadData() {

    }


    @Override
    public void setData(Object data) {

    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }
}
