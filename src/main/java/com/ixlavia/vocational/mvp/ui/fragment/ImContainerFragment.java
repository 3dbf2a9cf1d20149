/*
 * Drives the messaging home tab. When logged out it shows a login prompt. When logged in it shows
 * a title bar with the avatar or a one-character badge, the work signature and two pop-up menus,
 * plus a horizontal strip of official accounts and a child conversation list. Presenter responses
 * arrive through the callbacks ending in "Done" and fill the views, while onResume and tagged
 * event-bus messages start fresh requests. Organization state lives in the User singleton and in
 * mNetinStatus, and it gates the agency, daily-log, address-book and group actions. initData must
 * build the title-bar views through initTitle before any callback or handler touches them.
 */
package com.ixlavia.vocational.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.allen.library.SuperButton;
import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixlavia.commonres.event.AccountFollowEvent;
import com.ixlavia.commonres.event.ImLoginEvent;
import com.ixlavia.commonsdk.core.BaseFragment;
import com.ixlavia.commonservice.couple.service.CoupleInfoService;
import com.ixlavia.vocational.R;
import com.ixlavia.vocational.app.AppConstants;
import com.ixlavia.vocational.app.User;
import com.ixlavia.vocational.di.component.DaggerImContainerComponent;
import com.ixlavia.vocational.mvp.contract.ImContainerContract;
import com.ixlavia.vocational.mvp.model.bean.AuthMemberBean;
import com.ixlavia.vocational.mvp.model.bean.CompanyProgressBean;
import com.ixlavia.vocational.mvp.model.bean.CompanyProgressInfoBean;
import com.ixlavia.vocational.mvp.model.bean.OfficialAccountBean;
import com.ixlavia.vocational.mvp.model.bean.TaskUnFinishCountBean;
import com.ixlavia.vocational.mvp.model.bean.WorkSignatureBean;
import com.ixlavia.vocational.mvp.presenter.ImContainerPresenter;
import com.ixlavia.vocational.mvp.ui.activity.CustomWebActivity;
import com.ixlavia.vocational.mvp.ui.activity.LoginActivity;
import com.ixlavia.vocational.mvp.ui.activity.WorkSignatureActivity;
import com.ixlavia.vocational.mvp.ui.adapter.ImContainerServiceAdapter;
import com.ixlavia.vocational.mvp.ui.event.WorkSignatureEvent;
import com.example.zhouwei.library.CustomPopWindow;
import com.gyf.barlibrary.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import org.simple.eventbus.Subscriber;

/**
 * View side of the contract: the injected presenter calls back into the methods ending in "Done",
 * and the fragment itself decides which requests to send and when.
 */
public class ImContainerFragment extends BaseFragment<ImContainerPresenter> implements ImContainerContract.View{

    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.imContent)
    FrameLayout imContent;
    @BindView(R.id.llNoLogin)
    LinearLayout llNoLogin;
    @BindView(R.id.btnLogin)
    SuperButton btnLogin;
    @BindView(R.id.tvOrg)
    TextView tvOrg;
    @BindView(R.id.tvOrgIntro)
    TextView tvOrgIntro;
    @BindView(R.id.tvGoTo)
    TextView tvGoTo;
    @BindView(R.id.rlTaskCount)
    RelativeLayout rlTaskCount;
    @BindView(R.id.tvTaskCount)
    TextView tvTaskCount;
    @BindView(R.id.llSearch)
    LinearLayout llSearch;
    @BindView(R.id.llSchedule)
    LinearLayout llSchedule;
    @BindView(R.id.llAgency)
    LinearLayout llAgency;
    @BindView(R.id.llOrg)
    LinearLayout llOrg;
    @BindView(R.id.llDaily)
    LinearLayout llDaily;

    /**
     * Built lazily on the first tap of an anchor, then reused. The head popup is shared by the
     * avatar and the initials badge, and the more popup belongs to ivMore.
     */
    private CustomPopWindow mPopHeadWindow;
    private CustomPopWindow mPopMoreWindow;
    /**
     * The title-bar views and pop-up views below are looked up in initTitle, so they stay null
     * until initData has run; that is why the callbacks null-check them.
     */
    private CircleImageView civHead;
    private TextView tvWork;
    private ImageView ivMore;
    private ImageView ivAddressBook;
    private LinearLayout llGroup;
    private LinearLayout llAdd;
    private TextView tvInitials;
    private RelativeLayout rlInitials;
    private CircleImageView popCivHead;
    private TextView popUserName;
    private TextView popTvWork;
    private TextView popTvCompany;
    private TextView popInitialsName;
    private RelativeLayout popInitialsRl;
    private TextView popMessageSetting;
    private ImContainerServiceAdapter mAdapter;
    /**
     * Looked up through ARouter in initData, and read by nearly every handler for the IM account,
     * the IM token and the database reload.
     */
    private CoupleInfoService coupleInfoService;
    /**
     * Caches the inflated layout so the same view tree is returned when the fragment's view is
     * recreated.
     */
    private View mView;

    /**
     * Set only by getAuthMemberDone and null until that response arrives. Until then the
     * organization gates below block only on the company id.
     */
    private String mNetinStatus;

    @Override
    protected void loadData() {}

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Dagger builds the component with this fragment as the view and injects mPresenter; the
        // null checks on mPresenter elsewhere guard against calls before this has happened.
        DaggerImContainerComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // A cached view may still be attached to the container it had last time, and Android
        // throws when a view with a parent is added again, so it is detached first.
        if (mView != null) {
            ViewGroup parent = (ViewGroup) mView.getParent();
            if (parent != null) {
                parent.removeView(mView);
            }
        } else {
            // attachToRoot is false because the fragment framework adds the returned view to the
            // container itself.
            mView = inflater.inflate(R.layout.fragment_im_container, container, false);
        }
        return mView;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Must be assigned before initTitle, because initTitle ends in refreshData, which already
        // queries the IM account through this service.
        coupleInfoService = ARouter.getInstance().navigation(CoupleInfoService.class);
        initTitle();
        // Official accounts scroll sideways in a single row.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        mAdapter = new ImContainerServiceAdapter(mContext);
        recyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The tapped account id is passed under the "ServerAccount" key to the
                // public-account route.
                bundle.putString("ServerAccount",mAdapter.getItem(position).getAccount());
                ARouter.getInstance().build("/couple/PUBLIC_ACCOUNT")
                        .with(bundle)
                        .navigation(mContext);
            }
        });

        // Runs after mAdapter exists, because officialListDone writes into it.
        getData();
    }

    @Override
    public void showLoading() {
        disPlayLoading();
    }

    @Override
    public void hideLoading() {
        closeLoading();
    }

    @Override
    public void showMessage(String message) {
        disPlayGeneralMsg(message);
    }

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void killMyself() {

    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .init();
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume while logged in refreshes the unfinished-task badge. The member lookup is
        // repeated only when the organization is not settled: company id "25" with status "1"
        // skips it, while company "25" with status "0", or company "0", triggers getAuthMember.
        if (User.getInstance().isLogin()&&mPresenter!=null){
            mPresenter.taskUnFinishCount();
            if (TextUtils.isEmpty(User.getInstance().getCompanyId())
                    ||"0".equals(User.getInstance().getCompanyId())
                    ||!"1".equals(User.getInstance().getUserBean().getNetin_status())){
                mPresenter.getAuthMember();
            }
        }
    }

    @Override
    public void officialListDone(List<OfficialAccountBean> list) {
        // A null or empty list leaves the adapter's earlier data in place rather than clearing the
        // strip.
        if(list!=null&&list.size()!=0){
            mAdapter.setNewData(list);
        }
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void taskUnFinishCountDone(TaskUnFinishCountBean bean) {
        if (bean!=null){
            // The badge shows only for a positive count, so a count of 3 renders "3", while zero,
            // negative or a null bean hide it.
            if (bean.getTaskCount()>0){
                rlTaskCount.setVisibility(View.VISIBLE);
                tvTaskCount.setText(bean.getTaskCount()+"");
            }else {
                rlTaskCount.setVisibility(View.GONE);
            }
        }else {
            rlTaskCount.setVisibility(View.GONE);
        }
    }

    @Override
    public void getWorkSignatureDone(WorkSignatureBean bean) {
        if (bean!=null){
            // An empty motto and a null bean both fall back to the same placeholder in the title
            // bar and in the head popup.
            if (!TextUtils.isEmpty(bean.getMotto())){
                //设置工作状态
                if (tvWork!=null){
                    tvWork.setText(bean.getMotto());
                }
                if (popTvWork!=null){
                    popTvWork.setText(bean.getMotto());
                }
            }else {
                //设置工作状态
                if (tvWork!=null){
                    tvWork.setText("添加工作状态");
                }
                if (popTvWork!=null){
                    popTvWork.setText("添加工作状态");
                }
            }
        }else {
            //设置工作状态
            if (tvWork!=null){
                tvWork.setText("添加工作状态");
            }
            if (popTvWork!=null){
                popTvWork.setText("添加工作状态");
            }
        }
    }

    @Override
    public void getCompanyProgressDone(CompanyProgressBean bean) {
        if (bean!=null){
            // Reached from getAuthMemberDone when the member has no company. The application's
            // audit status selects the panel text. Any status other than "0", "1" or "2" leaves
            // the panel unchanged.
            CompanyProgressInfoBean applyInfo = bean.getApplyInfo();
            if (applyInfo!=null){
                // An approved application updates the User only when it carries a real company id;
                // with an empty or "0" id nothing on screen changes.
                if ("1".equals(applyInfo.getAudit_status())){
                    //审核通过
                    if (!TextUtils.isEmpty(applyInfo.getCompany_id())&&!"0".equals(applyInfo.getCompany_id())){
                        //更新公司信息
                        User.getInstance().getUserBean().setCompany_id(applyInfo.getCompany_id());
                        User.getInstance().getUserBean().setCompany(applyInfo.getCompany_name());
                        // Persists the updated user bean so later reads of getCompanyId see the
                        // new company.
                        User.getInstance().saveUserBean(User.getInstance().getUserBean());
                        llOrg.setVisibility(View.GONE);
                        if (popTvCompany!=null){
                            popTvCompany.setText(applyInfo.getCompany_name());
                        }
                        // Asks the service to reload its local data now that the user belongs to
                        // an organization.
                        coupleInfoService.loadDataBase();
                    }
                }else if ("0".equals(applyInfo.getAudit_status())){
                    //审核中
                    llOrg.setVisibility(View.VISIBLE);
                    tvOrg.setText("组织审核");
                    tvOrgIntro.setText("当前进度：待审核");
                    // While the audit is pending there is nothing to do, so the go-to link is
                    // hidden.
                    tvGoTo.setVisibility(View.GONE);
                }else if ("2".equals(applyInfo.getAudit_status())){
                    //审核不通过
                    llOrg.setVisibility(View.VISIBLE);
                    tvOrg.setText("组织审核");
                    tvOrgIntro.setText("当前进度：审核不通过，请重新创建或加入组织");
                    // After a rejection the go-to link is shown, so the user can pick or create
                    // another organization.
                    tvGoTo.setVisibility(View.VISIBLE);
                }
            }else {
                // A response with no application record, or no response at all, shows the panel
                // with whatever texts it already holds.
                llOrg.setVisibility(View.VISIBLE);
            }
        }else {
            llOrg.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getAuthMemberDone(AuthMemberBean bean) {
        // A null member response changes nothing.
        if (bean!=null){
            // With no company the flow moves on to the application progress, whose result arrives
            // in getCompanyProgressDone.
            if (TextUtils.isEmpty(bean.getCompany_id())||"0".equals(bean.getCompany_id())){
                //未创建或加入组织
                if (mPresenter!=null){
                    mPresenter.getCompanyProgress();
                }
            }else {
                //更新公司信息
                User.getInstance().getUserBean().setCompany_id(bean.getCompany_id());
                User.getInstance().getUserBean().setCompany(bean.getCompany());
                User.getInstance().getUserBean().setNetin_status(bean.getNetin_status());
                // The company id, name and network status are saved before branching, so onResume
                // reads the new values next time.
                User.getInstance().saveUserBean(User.getInstance().getUserBean());
                // Cached for the click gates: "0", "2" and "3" block the organization-only
                // actions.
                mNetinStatus=bean.getNetin_status();
                // Only status "3" shows the go-to link, and "1" hides the panel and reloads the
                // service data. Statuses "0" and "2" show the panel without the link, and other
                // values leave the panel as it was.
                if ("0".equals(bean.getNetin_status())){
                    //待认领
                    llOrg.setVisibility(View.VISIBLE);
                    tvOrg.setText("组织认领中");
                    tvOrgIntro.setText("当前进度：待认领");
                    tvGoTo.setVisibility(View.GONE);
                }else if("1".equals(bean.getNetin_status())){
                    //在职
                    llOrg.setVisibility(View.GONE);
                    if (popTvCompany!=null){
                        popTvCompany.setText(bean.getCompany());
                    }
                    coupleInfoService.loadDataBase();
                }else if("2".equals(bean.getNetin_status())){
                    //离职
                    llOrg.setVisibility(View.VISIBLE);
                    tvOrg.setText("组织认领中");
                    tvOrgIntro.setText("当前进度：认领被拒绝，您已离职");
                    tvGoTo.setVisibility(View.GONE);
                }else if("3".equals(bean.getNetin_status())){
                    //拒绝认领
                    llOrg.setVisibility(View.VISIBLE);
                    tvOrg.setText("组织认领中");
                    tvOrgIntro.setText("当前进度：认领被拒绝，请重新创建或加入组织");
                    tvGoTo.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @OnClick({R.id.btnLogin, R.id.tvGoTo, R.id.llSearch, R.id.llAgency, R.id.llDaily})
    public void onViewClicked(View view) {
        // One handler serves the five views bound in the annotation. Search, agency and daily log
        // do nothing silently while no IM account exists.
        switch (view.getId()) {
            case R.id.btnLogin:
                ArmsUtils.startActivity(LoginActivity.class);
                break;
            case R.id.tvGoTo:
                //前往加入或者创建组织
                ARouter.getInstance().build("/couple/ORG_SELECTION")
                        .navigation(mContext);
                break;
            case R.id.llSearch:
                //搜索
                if (coupleInfoService.getImAccount()==null){
                    return;
                }
                ARouter.getInstance().build("/couple/SEARCH")
                        .navigation(mContext);
                break;
            case R.id.llAgency:
                //代办中心
                if (TextUtils.isEmpty(User.getInstance().getCompanyId())||"0".equals(User.getInstance().getCompanyId())
                        ||"0".equals(mNetinStatus)
                        ||"2".equals(mNetinStatus)
                        ||"3".equals(mNetinStatus)){
                    //未创建或加入组织
                    disPlayGeneralMsg("请先创建或加入组织");
                    return;
                }else {
                    // The organization check runs first, so a user without one gets the message
                    // even when the IM account is also missing.
                    if (coupleInfoService.getImAccount()==null){
                        return;
                    }
                    ARouter.getInstance().build("/couple/CoupleAgentActivity")
                            .navigation(mContext);
                }
                break;
            case R.id.llDaily:
                //工作日志
                if (TextUtils.isEmpty(User.getInstance().getCompanyId())||"0".equals(User.getInstance().getCompanyId())
                        ||"0".equals(mNetinStatus)
                        ||"2".equals(mNetinStatus)
                        ||"3".equals(mNetinStatus)){
                    //未创建或加入组织
                    disPlayGeneralMsg("请先创建或加入组织");
                    return;
                }else {
                    if (coupleInfoService.getImAccount()==null){
                        return;
                    }
                    ARouter.getInstance().build("/couple/CoupleScheduleActivity")
                            .navigation(mContext);
                }
                break;
        }
    }

    private void getData() {
        // Nothing is requested until the presenter is injected.
        if (mPresenter!=null){
            // Logged-in users with an IM account get the sorted list and their signature, signed
            // with the IM token and one shared timestamp. Everyone else gets the full public list.
            if (User.getInstance().isLogin()&&coupleInfoService.getImAccount()!=null){
                //获取已排序的官方账号
                String timeStamp = Long.toString(TimeUtils.getNowMills());
                mPresenter.officialListSort(coupleInfoService.getImToken(), AppConstants.IM_APPID,timeStamp);
                //获取用户工作签名
                mPresenter.getWorkSignature(coupleInfoService.getImToken(), AppConstants.IM_APPID,timeStamp,coupleInfoService.getImAccount());
            }else {
                //获取平台所有公共账号
                String timeStamp = Long.toString(TimeUtils.getNowMills());
                // The sign is the MD5 hex string of the app constant followed by the millisecond
                // timestamp, and the same timestamp is sent alongside it.
                String sign = EncryptUtils.encryptMD5ToString(AppConstants.IM_APPSECERT+ timeStamp);
                mPresenter.officialList(sign, AppConstants.IM_APPID,timeStamp);
            }
        }
    }

    private void initTitle() {
        // Both pop-up layouts are inflated once with no parent and kept for the fragment's life,
        // so their child views found below stay valid across showings.
        View popMoreView = LayoutInflater.from(mContext).inflate(R.layout.layout_pop_more, null);
        View popHeadView = LayoutInflater.from(mContext).inflate(R.layout.layout_pop_head, null);
        // These views come from the title bar's left and right custom views rather than from the
        // fragment layout, so ButterKnife does not bind them.
        civHead = titleBar.getLeftCustomView().findViewById(R.id.civHead);
        tvWork = titleBar.getLeftCustomView().findViewById(R.id.tvWork);
        ivAddressBook = titleBar.getRightCustomView().findViewById(R.id.ivAddressBook);
        ivMore = titleBar.getRightCustomView().findViewById(R.id.ivMore);
        tvInitials = titleBar.getLeftCustomView().findViewById(R.id.tvInitials);
        rlInitials = titleBar.getLeftCustomView().findViewById(R.id.rlInitials);

        popCivHead = popHeadView.findViewById(R.id.civHead);
        popUserName = popHeadView.findViewById(R.id.tvUserName);
        popTvWork = popHeadView.findViewById(R.id.tvWork);
        popTvCompany = popHeadView.findViewById(R.id.tvCompany);
        popInitialsName = popHeadView.findViewById(R.id.tvInitials);
        popInitialsRl = popHeadView.findViewById(R.id.rlInitials);
        popMessageSetting = popHeadView.findViewById(R.id.tvMessageSetting);

        tvWork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (coupleInfoService.getImAccount()==null){
                    return;
                }
                Intent intent=new Intent(mContext, WorkSignatureActivity.class);
                // Whatever tvWork currently shows is passed under "Motto" when not empty, so the
                // signature editor opens with it.
                if (!TextUtils.isEmpty(tvWork.getText().toString())){
                    Bundle bundle=new Bundle();
                    bundle.putString("Motto",tvWork.getText().toString());
                    intent.putExtras(bundle);
                }
                ArmsUtils.startActivity(intent);
            }
        });

        popCivHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the user profile page by appending the auth code to the base URL. The
                // popup exists here, because its views are visible only after civHead or
                // rlInitials created it.
                CustomWebActivity.startActivity(mContext, AppConstants.USER_INFO_URL+User.getInstance().getAuthCode());
                mPopHeadWindow.dissmiss();
            }
        });

        popInitialsRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomWebActivity.startActivity(mContext, AppConstants.USER_INFO_URL+User.getInstance().getAuthCode());
                mPopHeadWindow.dissmiss();
            }
        });

        popTvWork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (coupleInfoService.getImAccount()!=null){
                    Intent intent=new Intent(mContext, WorkSignatureActivity.class);
                    // Reads the title-bar text rather than its own, so both entry points pass the
                    // same "Motto". The popup closes even when no IM account exists.
                    if (!TextUtils.isEmpty(tvWork.getText().toString())){
                        Bundle bundle=new Bundle();
                        bundle.putString("Motto",tvWork.getText().toString());
                        intent.putExtras(bundle);
                    }
                    ArmsUtils.startActivity(intent);
                }
                mPopHeadWindow.dissmiss();
            }
        });

        popMessageSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/couple/MESSAGE_SETTING")
                        .navigation(mContext);
                mPopHeadWindow.dissmiss();
            }
        });

        llAdd = (LinearLayout) popMoreView.findViewById(R.id.llAdd);
        llGroup = (LinearLayout) popMoreView.findViewById(R.id.llGroup);

        llAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Adding contacts only shows a message and closes the popup.
                disPlayGeneralMsg("功能暂未开放");
                mPopMoreWindow.dissmiss();
            }
        });

        llGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same organization gate as the agency entry. The popup is dismissed on both paths
                // before returning or navigating.
                if(TextUtils.isEmpty(User.getInstance().getCompanyId())||"0".equals(User.getInstance().getCompanyId())||
                        "0".equals(mNetinStatus)||"2".equals(mNetinStatus)||"3".equals(mNetinStatus)){
                    //未创建或加入组织
                    disPlayGeneralMsg("请先创建或加入组织");
                    mPopMoreWindow.dissmiss();
                    return;
                }
                mPopMoreWindow.dissmiss();
                ARouter.getInstance().build("/couple/CREATE_GROUP")
                        .navigation(mContext);
            }
        });

        civHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The avatar and the initials badge share one head popup. Whichever is tapped
                // first builds it, and it drops down 10 pixels below the tapped anchor.
                if (mPopHeadWindow == null) {
                    mPopHeadWindow = new CustomPopWindow.PopupWindowBuilder(mContext)
                            .setView(popHeadView).enableOutsideTouchableDissmiss(true).create();
                }
                mPopHeadWindow.showAsDropDown(civHead, 0, 10);
            }
        });

        rlInitials.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPopHeadWindow == null) {
                    mPopHeadWindow = new CustomPopWindow.PopupWindowBuilder(mContext)
                            .setView(popHeadView).enableOutsideTouchableDissmiss(true).create();
                }
                mPopHeadWindow.showAsDropDown(rlInitials, 0, 10);
            }
        });

        ivAddressBook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The address book needs an IM account first and then an organization; without the
                // account the tap is ignored with no message.
                if (coupleInfoService.getImAccount()==null){
                    return;
                }
                if(TextUtils.isEmpty(User.getInstance().getCompanyId())||"0".equals(User.getInstance().getCompanyId())||
                        "0".equals(mNetinStatus)||"2".equals(mNetinStatus)||"3".equals(mNetinStatus)){
                    //未创建或加入组织
                    disPlayGeneralMsg("请先创建或加入组织");
                    return;
                }
                ARouter.getInstance().build("/couple/CoupleAddressListActivity")
                        .navigation(mContext);
            }
        });

        ivMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Built on first tap with outside-touch dismissal, then shown below ivMore with
                // the same 10-pixel offset.
                if (mPopMoreWindow == null) {
                    mPopMoreWindow = new CustomPopWindow.PopupWindowBuilder(mContext)
                            .setView(popMoreView).enableOutsideTouchableDissmiss(true).create();
                }
                mPopMoreWindow.showAsDropDown(ivMore, 0, 10);
            }
        });

        // Called last so every view looked up above exists when the logged-in state is applied.
        refreshData();
    }

    private void refreshData() {
        // Runs at setup and again on each "ImLogin" event, switching every region between the
        // logged-in and logged-out layouts.
        if (User.getInstance().isLogin()){
            if (popTvCompany!=null){
                //设置所在组织
                popTvCompany.setText(User.getInstance().getCompanyName());
            }

            //已登陆
            titleBar.getCenterTextView().setVisibility(View.GONE);
            titleBar.getRightCustomView().setVisibility(View.VISIBLE);
            titleBar.getLeftCustomView().setVisibility(View.VISIBLE);
            imContent.setVisibility(View.VISIBLE);
            llNoLogin.setVisibility(View.GONE);
            llSearch.setVisibility(View.VISIBLE);
            llSchedule.setVisibility(View.VISIBLE);
            // The conversation list is added into imContent only when an IM account exists and
            // imContent holds none yet, as this runs again on every "ImLogin" event.
            if (coupleInfoService.getImAccount()!=null
                    &&getChildFragmentManager().findFragmentById(R.id.imContent)==null){
                //会话列表
                Fragment mImConversationFragment= (Fragment) ARouter.getInstance().build("/couple/Couple_Conversation").navigation();
                FragmentUtils.add(getChildFragmentManager(), mImConversationFragment, R.id.imContent);
            }

            if (popUserName!=null){
                //设置名称
                popUserName.setText(User.getInstance().getName());
            }

            // Three display cases: avatar URL present, name only, or neither. The title bar and
            // the head popup are switched together so they never disagree.
            if (TextUtils.isEmpty(User.getInstance().getUserAvatar())){
                //没有头像显示姓名
                if (TextUtils.isEmpty(User.getInstance().getName())){
                    //既没有头像也没有姓名
                    if (civHead!=null){
                        civHead.setVisibility(View.GONE);
                    }
                    if (rlInitials!=null){
                        rlInitials.setVisibility(View.GONE);
                    }
                    if (popCivHead!=null){
                        popCivHead.setVisibility(View.GONE);
                    }
                    if (popInitialsRl!=null){
                        popInitialsRl.setVisibility(View.GONE);
                    }
                }else {
                    //有姓名没有头像
                    if (civHead!=null){
                        civHead.setVisibility(View.GONE);
                    }
                    if (rlInitials!=null){
                        rlInitials.setVisibility(View.VISIBLE);
                    }
                    if (tvInitials!=null){
                        // The badge shows only the last character of the name, so a name of "Abc"
                        // shows "c".
                        tvInitials.setText(User.getInstance().getName().substring(User.getInstance().getName().length()-1));
                    }
                    if (popInitialsName!=null){
                        popInitialsName.setText(User.getInstance().getName().substring(User.getInstance().getName().length()-1));
                    }
                    if (popCivHead!=null){
                        popCivHead.setVisibility(View.GONE);
                    }
                    if (popInitialsRl!=null){
                        popInitialsRl.setVisibility(View.VISIBLE);
                    }
                }
            }else {
                //有头像
                if (civHead!=null){
                    civHead.setVisibility(View.VISIBLE);
                    // The avatar is requested through Glide with a fixed Referer header attached
                    // to the request.
                    GlideUrl imageGlideUrl = new GlideUrl(User.getInstance().getUserAvatar(), new LazyHeaders.Builder()
                            .addHeader("Referer", "http://im.vendor.example")
                            .build());
                    Glide.with(mContext).load(imageGlideUrl).into(civHead);
                }
                if (rlInitials!=null){
                    rlInitials.setVisibility(View.GONE);
                }
                if (popInitialsRl!=null){
                    popInitialsRl.setVisibility(View.GONE);
                }
                if (popCivHead!=null){
                    popCivHead.setVisibility(View.VISIBLE);
                    GlideUrl imageGlideUrl = new GlideUrl(User.getInstance().getUserAvatar(), new LazyHeaders.Builder()
                            .addHeader("Referer", "http://im.vendor.example")
                            .build());
                    Glide.with(mContext).load(imageGlideUrl).into(popCivHead);
                }
            }
        }else {
            titleBar.getCenterTextView().setVisibility(View.VISIBLE);
            titleBar.getRightCustomView().setVisibility(View.GONE);
            titleBar.getLeftCustomView().setVisibility(View.GONE);
            imContent.setVisibility(View.GONE);
            llNoLogin.setVisibility(View.VISIBLE);
            llSearch.setVisibility(View.GONE);
            llSchedule.setVisibility(View.GONE);
            llOrg.setVisibility(View.GONE);
            // Dropping every child fragment on logout empties imContent, so the next login passes
            // the check above and adds a fresh conversation list.
            FragmentUtils.removeAll(getChildFragmentManager());
        }
    }

    /**
     * Redraws the login-dependent views and then requests data again, so the list and signature
     * match the new IM session.
     */
    @Subscriber(tag = "ImLogin")
    private void updateWithTag(ImLoginEvent event) {
        //刷新Im聊天状态
        refreshData();
        //获取信息
        getData();
    }

    @Subscriber(tag = "WorkSignature")
    private void updateWithTag(WorkSignatureEvent event) {
        // Unlike getWorkSignatureDone, an empty motto here clears the title-bar text and puts a
        // different prompt in the popup.
        if (!TextUtils.isEmpty(event.getMotto())){
            //设置工作状态
            if (tvWork!=null){
                tvWork.setText(event.getMotto());
            }
            if (popTvWork!=null){
                popTvWork.setText(event.getMotto());
            }
        }else {
            //设置工作状态
            if (tvWork!=null){
                tvWork.setText("");
            }
            if (popTvWork!=null){
                popTvWork.setText("点击设置工作签名");
            }
        }
    }

    /**
     * Reloads only the sorted official list after a follow change. The IM account is not checked
     * here, so the IM token is passed as the service returns it.
     */
    @Subscriber(tag = "AccountFollow")
    private void updateWithTag(AccountFollowEvent event) {
        //刷新官方账号
        if (mPresenter!=null&&User.getInstance().isLogin()){
            //获取已排序的官方账号
            String timeStamp = Long.toString(TimeUtils.getNowMills());
            mPresenter.officialListSort(coupleInfoService.getImToken(), AppConstants.IM_APPID,timeStamp);
        }
    }
}
