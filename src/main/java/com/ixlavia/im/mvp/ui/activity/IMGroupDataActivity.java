/*
 * Runs a chat group's detail screen: the group name, a five-column grid of at most ten member
 * avatars with the total count, clickable labels that open the group's files, notices, tables,
 * member list and chat record filter, and three switches. The injected presenter loads the members
 * and the mute state, then reports back through the View callbacks below. The do-not-disturb and
 * teacher-only switches live only in SPUtils preferences keyed by the current user and group. The
 * mute switch, shown only to teachers, sends add or remove requests through the presenter, and
 * isFirst stops its own listener from sending a request when a callback moves it in code.
 */
package com.ixlavia.im.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixlavia.commonsdk.core.BaseActivity;
import com.ixlavia.commonsdk.util.WeakHandlerTool;
import com.ixlavia.im.R;
import com.ixlavia.im.R2;
import com.ixlavia.im.app.IMData;
import com.ixlavia.im.app.IMHelper;
import com.ixlavia.im.di.component.DaggerIMGroupDataComponent;
import com.ixlavia.im.di.module.IMGroupDataModule;
import com.ixlavia.im.mvp.contract.IMGroupDataContract;
import com.ixlavia.im.mvp.model.bean.IMGroupMembeAllBean;
import com.ixlavia.im.mvp.model.bean.IMGroupMemberInfoBean;
import com.ixlavia.im.mvp.model.bean.MuteBean;
import com.ixlavia.im.mvp.model.bean.UserBean;
import com.ixlavia.im.mvp.presenter.IMGroupDataPresenter;
import com.ixlavia.im.mvp.ui.adapter.IMGroupMemberAdapter;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMPushConfigs;
import com.hyphenate.exceptions.HyphenateException;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

public class IMGroupDataActivity extends BaseActivity<IMGroupDataPresenter> implements IMGroupDataContract.View {

    private String mGroupName = "";
    /**
     * Stays "-1" only when the intent carries no extras at all; if extras exist but lack the key,
     * getString gives null instead.
     */
    private String mGroupId = "-1";
    public static final String EXTRA_IM_GROUP_NAME = "groupName";
    public static final String EXTRA_IM_GROUP_ID = "groupId";
    /**
     * Both values go unchanged into every getData request, so only the first page of ten is ever
     * asked for here.
     */
    private int pageNumber = 1;
    private int pageSize = 10;
    private IMGroupMemberAdapter mAdapter;
    private EMPushConfigs pushConfigs;
    /**
     * This is true only between selMute, muteError or delMuteError and the first listener call
     * that their setChecked causes.
     */
    private boolean isFirst;

    /**
     * Packs both values into the extras bundle under the keys that initData reads back.
     */
    public static void startActivity(Context context, String groupName, String groupId) {
        Intent intent = new Intent(context, IMGroupDataActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_IM_GROUP_NAME, groupName);
        bundle.putString(EXTRA_IM_GROUP_ID, groupId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Builds the Dagger component from the app component and a module holding this view, then
     * injects this activity, which fills mPresenter through the members injector.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerIMGroupDataComponent
                .builder()
                .appComponent(appComponent)
                .iMGroupDataModule(new IMGroupDataModule(this))
                .build()
                .inject(this);
    }

    /**
     * The ButterKnife annotations use R2 ids because they need compile-time constants; the
     * matching views are assigned by the view binding class.
     */
    @BindView(R2.id.titleBar)
    CommonTitleBar mTitleBar;
    @BindView(R2.id.txtName)
    TextView mTxtName;
    @BindView(R2.id.txtRemarks)
    TextView mTxtRemarks;
    @BindView(R2.id.txtFile)
    TextView mTxtFile;
    @BindView(R2.id.txtNotice)
    TextView mTxtNotice;
    @BindView(R2.id.txtTable)
    TextView mTxtTable;
    @BindView(R2.id.txtGroupNumber)
    TextView mTxtGroupNumber;
    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R2.id.switch_disturb)
    SwitchCompat mSwitchDisturb;
    @BindView(R2.id.switch_just_teacher)
    SwitchCompat mSwitchJustTeacher;
    @BindView(R2.id.loading)
    LoadingLayout mLoading;
    @BindView(R2.id.layoutChatRecord)
    LinearLayout mLayoutChatRecord;
    @BindView(R2.id.layoutJustTeacher)
    LinearLayout mLayoutJustTeacher;
    @BindView(R2.id.switch_mute)
    SwitchCompat mSwitchMute;
    @BindView(R2.id.layoutMute)
    LinearLayout mLayoutMute;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.im_activity_imgroup_data;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (null != getIntent().getExtras()) {
            mGroupName = getIntent().getExtras().getString(EXTRA_IM_GROUP_NAME);
            mGroupId = getIntent().getExtras().getString(EXTRA_IM_GROUP_ID);
        }

        mTxtName.setText(mGroupName);
        mTxtRemarks.setText(getResources().getString(R.string.im_group_remarks));
        // Five columns with the ten-member cap in addGroupMember gives at most two rows.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 5));
        mAdapter = new IMGroupMemberAdapter(this);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                IMGroupMemberInfoBean memberInfoBean = mAdapter.getItem(position);
                String userId = memberInfoBean.getLetterId();
                // For non-teachers, a tap on a member whose id starts with "S" or "V" does
                // nothing.
                if (!IMHelper.getInstance().isTeacher()) {
                    if (userId.substring(0, 1).equals("S") || userId.substring(0,1).equals("V")) {
                        return;
                    }
                }
                // Tapping your own entry shows a message instead of opening a chat with yourself.
                if (userId.equals(IMHelper.getInstance().getCurrentUsernName())) {
                    disPlayGeneralMsg(getResources().getString(R.string.im_Cant_chat_with_yourself));
                } else {
                    String nickName = memberInfoBean.getName();
                    // The contact is stored through IMData under the lowercased id, while
                    // ChatActivity gets the id as given; an empty nickname falls back to the id.
                    UserBean responseBean = new UserBean(userId.toLowerCase());
                    responseBean.setNickname(nickName);
                    new IMData(getApplicationContext()).saveContact(responseBean);
                    startActivity(new Intent(IMGroupDataActivity.this, ChatActivity.class)
                            .putExtra("userId", userId)
                            .putExtra("nickName",TextUtils.isEmpty(nickName)?userId: nickName));
                }
            }
        });
        mRecyclerView.setAdapter(mAdapter);

        mTitleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Only action 2 is handled, and it closes the screen; every other title bar action
                // is ignored.
                if (action == 2) {
                    finish();
                }
            }
        });

        //消息免打扰监听
        pushConfigs = EMClient.getInstance().pushManager().getPushConfigs();
        // Registered before the initial setChecked below, so restoring a stored true fires this
        // listener once and writes the same value back.
        mSwitchDisturb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    //消息免打扰
                    SPUtils.getInstance().put("no_interruptions_" + (IMHelper.getInstance().getCurrentUsernName() + " _" + mGroupId), true);
                } else {
                    //取消免打扰
                    SPUtils.getInstance().put("no_interruptions_" + (IMHelper.getInstance().getCurrentUsernName() + " _" + mGroupId), false);
                }
            }
        });

        // Key example: user "u1" in group "g9" gives "no_interruptions_u1 _g9"; the read and both
        // writes must build exactly this string, space included, or the setting is lost.
        Boolean groupType = SPUtils.getInstance().getBoolean("no_interruptions_" + (IMHelper.getInstance().getCurrentUsernName() + " _" + mGroupId), false);
        if (groupType) {
            mSwitchDisturb.setChecked(true);
        } else {
            mSwitchDisturb.setChecked(false);
        }

        //只看老师的消息监听
        if (IMHelper.getInstance().isTeacher()) {
            // Only the row is hidden for teachers; the listener and the stored-value restore below
            // still run.
            mLayoutJustTeacher.setVisibility(View.GONE);
        }
        mSwitchJustTeacher.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    //只看老师的消息
                    SPUtils.getInstance().put("Just the teacher_" + (IMHelper.getInstance().getCurrentUsernName() + " _" + mGroupId), true);
                } else {
                    //取消只看老师的消息
                    SPUtils.getInstance().put("Just the teacher_" + (IMHelper.getInstance().getCurrentUsernName() + " _" + mGroupId), false);
                }
            }
        });

        // This local Boolean shadows the field of the same name, which is why the switch is
        // reached through this.
        Boolean mSwitchJustTeacher = SPUtils.getInstance().getBoolean("Just the teacher_" + (IMHelper.getInstance().getCurrentUsernName() + " _" + mGroupId), false);
        if (mSwitchJustTeacher) {
            this.mSwitchJustTeacher.setChecked(true);
        } else {
            this.mSwitchJustTeacher.setChecked(false);
        }


        //群禁言模块
        if (!IMHelper.getInstance().isTeacher()) {
            mLayoutMute.setVisibility(View.GONE);
        } else {
            // Teachers ask for the group's current mute state; the answer arrives in selMute,
            // which sets the switch without sending a request.
            if (mPresenter != null) mPresenter.selMute("1", "", mGroupId);
        }
        mSwitchMute.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Consumes the flag that selMute, muteError or delMuteError set just before their
                // setChecked, so a change made in code sends nothing.
                if(isFirst){
                    isFirst = false;
                }else{
                    if (isChecked) {
                        if (mPresenter != null) {
                            mPresenter.addMute(mGroupId);
                        }
                    } else {
                        // Unmuting one fixed member id is posted to the shared weak handler, and
                        // delMute is called straight after posting without waiting for it; a
                        // HyphenateException there is only printed.
                        WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                List<String> mGroupList = new ArrayList<>();
                                mGroupList.add("S000000000000000001");
                                try {
                                    EMClient.getInstance().groupManager().unMuteGroupMembers(mGroupId, mGroupList);
                                } catch (HyphenateException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                        if (mPresenter != null) {
                            mPresenter.delMute(mGroupId);
                        }
                    }
                }
            }
        });


        // Shown on the error state from getError; it puts the spinner back and repeats the same
        // member request.
        mLoading.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLoading.showLoading();
                getData();
            }
        });

        getData();
    }

    /**
     * Does nothing when no presenter was injected or before initData has created the adapter.
     */
    private void getData() {
        if (null == mPresenter) return;
        if (null == mAdapter) return;
        mPresenter.getHeadPortraitList(mGroupId, pageNumber, pageSize);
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
    public void showMessage(@NonNull String message) {
        disPlayGeneralMsg(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {

    }

    @Override
    public void killMyself() {
        finish();
    }

    @OnClick({R2.id.txtFile, R2.id.txtNotice, R2.id.txtTable, R2.id.txtGroupNumber, R2.id.layoutChatRecord})
    public void onViewClicked(View view) {
        // Compares with R ids at run time, which match the R2 constants used in the annotation.
        if (view.getId() == R.id.txtFile) {
            IMGroupFileActivity.startActivity(this, mGroupId);
        } else if (view.getId() == R.id.txtNotice) {
            IMNoticeListActivity.startActivity(this, mGroupId);
        } else if (view.getId() == R.id.txtTable) {
            IMTableListActivity.startActivity(this, mGroupId);
        } else if (view.getId() == R.id.txtGroupNumber) {
            // The member list screen reads the group id under the key "GroupId" and is started
            // through ArmsUtils rather than a static starter.
            Bundle bundle = new Bundle();
            bundle.putString("GroupId", mGroupId);
            Intent intent = new Intent(this, IMGroupMembersActivity.class);
            intent.putExtras(bundle);
            ArmsUtils.startActivity(intent);
        } else if (view.getId() == R.id.layoutChatRecord) {
            IMChatRecordFilterActivity.startActivity(this, mGroupId);
        }
    }

    @Override
    public void addGroupMember(IMGroupMembeAllBean groupMemberBean) {
        mTxtGroupNumber.setText("共" + groupMemberBean.getTotal() + "人");
        // Example: with 23 members returned, the label shows the total 23 but the grid gets only
        // the first 10, as a subList view of the returned list.
        mAdapter.setNewData(groupMemberBean.getUserPictureMessageList().size() > 10 ? groupMemberBean.getUserPictureMessageList().subList(0, 10) : groupMemberBean.getUserPictureMessageList());
        mLoading.showContent();
    }

    @Override
    public void getError(String msg) {
        disPlayFailMsg(msg);
        // The error state exposes the retry button set up in initData.
        mLoading.showError();
    }

    @Override
    public void muteSuccess() {
        disPlayGeneralMsg("已开启群内禁言");
    }

    @Override
    public void muteError() {
        // Example: the user turned mute on and the request failed, so the switch is checked;
        // isFirst becomes true, setChecked(false) fires the listener, which clears the flag and
        // sends no delMute. If it is already unchecked, setChecked changes nothing, fires no
        // listener, and isFirst stays false.
        isFirst = mSwitchMute.isChecked();
        mSwitchMute.setChecked(false);
        disPlayGeneralMsg("开启群内禁言失败");
    }

    @Override
    public void delMuteSuccess() {
        disPlayGeneralMsg("已关闭群内禁言");
    }

    @Override
    public void delMuteError() {
        // Mirror of muteError: only an unchecked switch is moved back on, and only then is the
        // flag raised, so the listener does not send addMute.
        isFirst = !mSwitchMute.isChecked();
        mSwitchMute.setChecked(true);
        disPlayGeneralMsg("关闭群内禁言失败");
    }

    @Override
    public void selMute(MuteBean muteBean) {
        // A null result leaves the switch as it is. With the switch unchecked, a muted result sets
        // the flag and the resulting listener call consumes it instead of calling addMute; an
        // unmuted result changes nothing and leaves the flag false.
        if(muteBean!=null){
            isFirst = muteBean.isIsMute();
            mSwitchMute.setChecked(muteBean.isIsMute());
        }
    }
}
