/*
 * Shows another user's profile (avatar, name, an optional remark and tags) and offers actions that
 * depend on the chat type and on the first letter of that user's id. startActivity packs the name,
 * id, group id and chat type into extras. initData reads them, loads the avatar, picks which rows
 * to show and starts presenter queries for mute status, the teacher list and the student's tags.
 * The answers arrive through selMute, findTeacher, getAllStudentTag and the mute success and error
 * callbacks, which update the switch and texts. The isFirst flag keeps switch changes made by code
 * from reaching the presenter, and a tag event on the event bus reloads the tags.
 */
package com.ixlavia.im.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixlavia.commonsdk.core.BaseActivity;
import com.ixlavia.im.R;
import com.ixlavia.im.R2;
import com.ixlavia.im.app.IMData;
import com.ixlavia.im.app.IMHelper;
import com.ixlavia.im.di.component.DaggerIMPersonalInfoComponent;
import com.ixlavia.im.di.module.IMPersonalInfoModule;
import com.ixlavia.im.mvp.contract.IMPersonalInfoContract;
import com.ixlavia.im.mvp.model.bean.IMFindTeacherBean;
import com.ixlavia.im.mvp.model.bean.MuteBean;
import com.ixlavia.im.mvp.model.bean.TagBean;
import com.ixlavia.im.mvp.model.bean.UserBean;
import com.ixlavia.im.mvp.presenter.IMPersonalInfoPresenter;
import com.ixlavia.im.mvp.ui.event.RefreshPersonalTagEvent;
import com.ixlavia.im.utils.CommonUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.List;

import org.simple.eventbus.Subscriber;

/**
 * 个人信息
 */
public class IMPersonalInfoActivity extends BaseActivity<IMPersonalInfoPresenter> implements IMPersonalInfoContract.View {

    @BindView(R2.id.titleBar)
    CommonTitleBar mTitleBar;
    @BindView(R2.id.txtName)
    TextView mTxtName;
    @BindView(R2.id.txtRemarks)
    TextView mTxtRemarks;
    @BindView(R2.id.layoutChatRecord)
    LinearLayout mLayoutChatRecord;
    @BindView(R2.id.switch_mute)
    SwitchCompat mSwitchMute;
    @BindView(R2.id.layoutMute)
    LinearLayout mLayoutMute;
    @BindView(R2.id.txtChat)
    TextView mTxtChat;
    @BindView(R2.id.imgHeader)
    ImageView mImgHeader;
    @BindView(R2.id.txtTagHint)
    TextView mTxtTagHint;
    @BindView(R2.id.txtTag)
    TextView mTxtTag;
    @BindView(R2.id.layoutTag)
    LinearLayout mLayoutTag;

    /**
     * Extra keys shared by startActivity and initData.
     */
    public static final String EXTRA_IM_NAME = "name";
    public static final String EXTRA_IM_ID = "id";
    public static final String EXTRA_IM_CHATTYPE = "chatType";
    public static final String EXTRA_IM_GROUP_ID = "groupId";

    private String name;
    private String id;
    private int chatType;
    private String groupId;
    private boolean isFirst;    //忽略由程序设置开关状态而触发的一次回调
    /**
     * Starts false and only findTeacher ever sets it to true, so tapping the tag row does nothing
     * until that answer arrives.
     */
    private boolean isCanChangeTag;     //是否可以更改标签

    /**
     * Callers pass the profile's user id, the group it was opened from, and a chat type that is
     * compared against CommonUtils.CHATTYPE_SINGLE and CHATTYPE_GROUP.
     */
    public static void startActivity(Context context, String name, String id, String groupId, int chatType) {
        Intent intent = new Intent(context, IMPersonalInfoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_IM_NAME, name);
        bundle.putString(EXTRA_IM_ID, id);
        bundle.putInt(EXTRA_IM_CHATTYPE, chatType);
        bundle.putString(EXTRA_IM_GROUP_ID, groupId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerIMPersonalInfoComponent
                .builder()
                .appComponent(appComponent)
                .iMPersonalInfoModule(new IMPersonalInfoModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.im_activity_im_personal_info;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        // Missing extras give empty strings and a chat type of -1. That value matches neither chat
        // type, so the chat record, mute and chat rows below are all hidden.
        if (getIntent().getExtras() != null) {
            name = getIntent().getExtras().getString(EXTRA_IM_NAME, "");
            id = getIntent().getExtras().getString(EXTRA_IM_ID, "");
            chatType = getIntent().getExtras().getInt(EXTRA_IM_CHATTYPE, -1);
            groupId = getIntent().getExtras().getString(EXTRA_IM_GROUP_ID, "");
        }

        mTitleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                    finish();
                }
            }
        });

        AppComponent appComponent = ArmsUtils.obtainAppComponentFromContext(this);
        ImageLoader imageLoader = appComponent.imageLoader();
        // The avatar is requested by user id, and the default head image is used both on a load
        // error and as the fallback.
        imageLoader.loadImage(this, ImageConfigImpl.builder()
                .url("http://app.example/student/headPortrait/userPic?id=" + id)
                .imageView(mImgHeader)
                .errorPic(R.mipmap.im_default_head)
                .fallback(R.mipmap.im_default_head)
                .build());
        mTxtName.setText(name);

        // When the user turns the switch on, addMute is sent; when they turn it off, delMute is
        // sent. A callback that arrives while isFirst is set was caused by code, so it is
        // swallowed once and the flag is cleared. For example, the user switches on, addMute runs,
        // and if it fails muteError turns the switch back off without calling delMute.
        mSwitchMute.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isFirst) {
                    isFirst = false;
                    return;
                }
                if (mPresenter != null) {
                    if (isChecked) {
                        mPresenter.addMute(id, groupId);
                    } else {
                        mPresenter.delMute(id, groupId);
                    }
                }
            }
        });

        // A single chat shows only the chat record search. A group chat hides the record row,
        // shows the chat button, and shows the mute row only for ids that do not start with T or Z
        // in either case.
        if (chatType == CommonUtils.CHATTYPE_SINGLE) {
            mLayoutChatRecord.setVisibility(View.VISIBLE);
            mLayoutMute.setVisibility(View.GONE);
            mTxtChat.setVisibility(View.GONE);
        } else if (chatType == CommonUtils.CHATTYPE_GROUP) {
            mLayoutChatRecord.setVisibility(View.GONE);
            if (id.substring(0, 1).equals("T") || id.substring(0, 1).equals("Z") || id.substring(0, 1).equals("t") || id.substring(0, 1).equals("z")) {
                mLayoutMute.setVisibility(View.GONE);
            } else {
                mLayoutMute.setVisibility(View.VISIBLE);
                if (mPresenter != null) {
                    // The mute row is shown at once; selMute fills in the switch state later.
                    mPresenter.selMute("0", id, groupId);
                }
            }

            mTxtChat.setVisibility(View.VISIBLE);
        } else {
            mLayoutChatRecord.setVisibility(View.GONE);
            mLayoutMute.setVisibility(View.GONE);
            mTxtChat.setVisibility(View.GONE);
        }

        // The fixed remark text is shown only for ids starting with T or Z; for any other id the
        // view is hidden.
        if (id.substring(0, 1).equals("T") || id.substring(0, 1).equals("Z") || id.substring(0, 1).equals("t") || id.substring(0, 1).equals("z")) {
            mTxtRemarks.setText("欢迎新同学，有问题都可以找管理员咨询哦！");
        } else {
            mTxtRemarks.setVisibility(View.GONE);
        }

        //当前账号是老师，并且对方账号以S或V开头时才查询标签
        if (IMHelper.getInstance().isTeacher() && (id.substring(0, 1).equals("S") || id.substring(0, 1).equals("V") || id.substring(0, 1).equals("s") || id.substring(0, 1).equals("v"))) {
            // The teacher list decides isCanChangeTag and the tag list fills the tag row; both
            // results arrive asynchronously.
            mPresenter.findTeacher(id);
            mPresenter.getAllStudentTag(id);
        } else {
            // When no tag query is made, both the tag row and its hint are hidden.
            mLayoutTag.setVisibility(View.GONE);
            mTxtTagHint.setVisibility(View.GONE);
        }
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

    }

    @Override
    public void launchActivity(@NonNull Intent intent) {

    }

    @Override
    public void killMyself() {
        finish();
    }

    /**
     * One handler serves the three clickable views wired in the view binding, and tells them apart
     * by id.
     */
    @OnClick({R2.id.layoutChatRecord, R2.id.txtChat, R2.id.layoutTag})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.layoutChatRecord) {
            //启动搜索聊天记录
            IMChatRecordActivity.startActivity(this, "0", IMHelper.getInstance().updateUsername(id), "", "");
        } else if (view.getId() == R.id.txtChat) {
            // The contact is saved under the lowercased id with the display name before the chat
            // opens, while ChatActivity receives the id exactly as passed in.
            UserBean userInfo = new UserBean((id).toLowerCase());
            userInfo.setNickname(name);
            IMData imData = new IMData(getApplicationContext());
            imData.saveContact(userInfo);

            Intent intent = new Intent(this, ChatActivity.class);
            intent.putExtra("userId", id);
            intent.putExtra("nickName", name);
            startActivity(intent);
        } else if (view.getId() == R.id.layoutTag) {
            if(isCanChangeTag) {
                IMTagActivity.startActivity(this, id);
            }
        }
    }

    @Override
    public void selMute(MuteBean bean) {
        if (bean != null) {
            isFirst = bean.isIsMute();
            mSwitchMute.setChecked(bean.isIsMute());
        }
    }

    @Override
    public void muteSuccess() {
        disPlayGeneralMsg("已开启群内禁言");
    }

    @Override
    public void muteError() {
        // The flag is raised only if the switch is on, because only then does turning it off fire
        // the listener; the revert therefore never calls delMute.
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
        // Mirror of muteError: reverting to on fires the listener only when the switch is off, and
        // that callback must not send addMute.
        isFirst = !mSwitchMute.isChecked();
        mSwitchMute.setChecked(true);
        disPlayGeneralMsg("关闭群内禁言失败");
    }

    @Override
    public void getAllStudentTag(List<TagBean> list) {
        if (list != null && list.size() > 0) {
            // Each tag name is followed by the separator and the final separator is cut off; for
            // example, tags A and B give A、B、 and then A、B.
            StringBuffer buffer = new StringBuffer("");
            for (TagBean tagBean : list) {
                buffer.append(tagBean.getTAG_NAME() + "、");
            }
            mTxtTag.setText(buffer.substring(0, buffer.length() - 1));
            // A non-empty list is shown in the highlight color. An empty or null list shows the
            // set-tag prompt in the default color, the same as in the error case.
            mTxtTag.setTextColor(Color.parseColor("#027ffe"));
        } else {
            mTxtTag.setText("设置标签");
            mTxtTag.setTextColor(Color.parseColor("#333333"));
        }
    }

    @Override
    public void getAllStudentTagError() {
        mTxtTag.setText("设置标签");
        mTxtTag.setTextColor(Color.parseColor("#333333"));
    }

    //看本老师是不是学生的班主任，是的话就可以修改标签
    @Override
    public void findTeacher(List<IMFindTeacherBean> list) {
        // Any entry that is a group owner and whose teacher id equals the current user enables tag
        // editing. The flag is never cleared, so a later answer cannot turn editing off again.
        if (list != null) {
            for (IMFindTeacherBean bean : list) {
                if (bean.isIsGroupOwner() && bean.getTEACHERHXID().equals(IMHelper.getInstance().getCurrentUsernName())) {
                    isCanChangeTag = true;
                }
            }
        }
    }

    /**
     * Registers this activity on the event bus so that fileStatusRefresh receives tag events.
     */
    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * Reloads the tags whenever an event with the imService/tag tag is posted, so the tag row
     * stays current while this screen is open.
     */
    @Subscriber(tag = "imService/tag")
    private void fileStatusRefresh(RefreshPersonalTagEvent event) {
        if (mPresenter != null) {
            mPresenter.getAllStudentTag(id);
        }
    }

}
