/*
 * Builds the screen for creating a to-do item: title and description fields, a five-row option
 * list (executors, participants, deadline, reminder, attachment) and a strip of uploaded
 * attachments. Tapping a row opens the member chooser, the deadline picker, the reminder page or
 * the image picker. Their answers come back through onActivityResult or the picker callback, are
 * kept in this activity's fields and are written into the matching row. A picked image goes to the
 * presenter for compression, and each upload reported through uploadSuccess adds an attachment
 * view. submit checks the fields, turns the selections into id strings and passes everything to
 * the presenter, whose addSuccess call posts an event and closes the page.
 */
package com.ixlavia.couple.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bilibili.boxing.Boxing;
import com.bilibili.boxing.model.config.BoxingConfig;
import com.bilibili.boxing.model.entity.BaseMedia;
import com.bilibili.boxing.utils.BoxingFileHelper;
import com.bilibili.boxing_impl.ui.BoxingActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixlavia.commonsdk.util.KeyboardUtils;
import com.ixlavia.couple.R;
import com.ixlavia.couple.R2;
import com.ixlavia.couple.app.CoupleGlobal;
import com.ixlavia.couple.mvp.model.bean.CoupleAgentAddItemBean;
import com.ixlavia.couple.mvp.model.bean.CoupleDepartmentUserBean;
import com.ixlavia.couple.mvp.model.bean.CoupleFileBean;
import com.ixlavia.couple.mvp.presenter.CoupleAddAgentPresenter;
import com.ixlavia.couple.mvp.ui.adapter.CoupleAgentAddItemAdapter;
import com.ixlavia.couple.mvp.ui.event.CoupleAddAgentSuccessEvent;
import com.ixlavia.couple.mvp.view.CoupleAddAgentView;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.PermissionUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

import org.simple.eventbus.EventBus;

/**
 * 新增待办
 */
public class CoupleAddAgentActivity extends CoupleMvpActivity<CoupleAddAgentPresenter> implements CoupleAddAgentView {

    /**
     * The five bound views are filled in by CoupleAddAgentActivity_ViewBinding and set back to
     * null by its unbind.
     */
    @BindView(R2.id.titleBar)
    CommonTitleBar mTitleBar;
    @BindView(R2.id.editTitle)
    EditText mEditTitle;
    @BindView(R2.id.editDescription)
    EditText mEditDescription;
    @BindView(R2.id.layoutFileShow)
    LinearLayout mLayoutFileShow;
    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;

    /**
     * Holds the five rows built by initItem. Other code reaches rows by the fixed positions 0 to
     * 3, so the row order must not change.
     */
    private CoupleAgentAddItemAdapter mAdapter;

    /**
     * Set in initData and set again in uploadSuccess if it is still null.
     */
    private ImageLoader mImageLoader;

    //结束时间
    private TimePickerView pvEndTime;
    //选择结束时间格式化
    private DateFormat yearMonthDayDf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINESE);
    //结束时间数字
    private String endTime;

    /**
     * Uploaded attachments in display order. Entry i is also child i of mLayoutFileShow, which the
     * delete handler relies on, and submit sends their urls.
     */
    private List<CoupleFileBean> mList = new ArrayList<>();

    //提醒时间
    private String mNoticeTime = "";
    //提醒类型
    private int mNoticeType = 0;

    //执行人员选择集合
    private List<CoupleDepartmentUserBean> mExecuteSelectList = new ArrayList<>();
    //参与人员选择集合
    private List<CoupleDepartmentUserBean> mParticipantsSelectList = new ArrayList<>();
    //执行人员选择部门ID集合
    private List<String> mExecuteDepartmentIdSelectList = new ArrayList<>();
    //执行人员选择部门全部人员ID集合
    private List<String> mExecuteDepartmentIdAllSelectList = new ArrayList<>();
    //参与人员选择部门ID集合
    private List<String> mParticipantsDepartmentIdSelectList = new ArrayList<>();
    //参与人员选择部门全部人员ID集合
    private List<String> mParticipantsDepartmentIdAllSelectList = new ArrayList<>();

    /**
     * Request codes keep the result branches apart. The reminder page uses its RESULT_CODE 9393, so
     * any new code must differ from all four.
     */
    private static final int REQUEST_CODE = 1024;
    /**
     * Both member rows open the same chooser page, so only these two codes tell the executor
     * result apart from the participant result.
     */
    private static final int REQUEST_CODE_EXECUTE = 1028;
    private static final int REQUEST_CODE_PARTICIPANTS = 1029;

    /**
     * Plain launch helper with no extras, because every field starts empty except the default
     * executor.
     */
    public static void startActivity(Context activity) {
        Intent intent = new Intent(activity, CoupleAddAgentActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Left empty. The presenter comes from createPresenter, not from injection.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    protected CoupleAddAgentPresenter createPresenter() {
        // The activity itself is passed in as the CoupleAddAgentView, so presenter results arrive
        // in uploadSuccess and addSuccess.
        return new CoupleAddAgentPresenter(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.couple_activity_add_agent;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mTitleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Action value 2 leaves without sending anything. Action value 3 runs submit,
                // which checks the fields before anything is sent.
                if (action == 2) {
                    finish();
                } else if (action == 3) {
                    submit();
                }
            }
        });

        //结束时间选择器
        pvEndTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            // The picker shows wheels from year to minute with seconds turned off, which matches
            // the yyyy-MM-dd HH:mm display pattern.
            @Override
            public void onTimeSelect(Date date, View v) {
                // Stored as whole seconds since the epoch, with the milliseconds cut off. A date
                // 90,500 ms after the epoch gives "90". submit only checks that this is non-empty.
                endTime = String.valueOf(date.getTime() / 1000);
                // Row 2 is the deadline row from initItem. The reminder text uses the same
                // formatter.
                mAdapter.getItem(2).setContent(yearMonthDayDf.format(date) + " 截止");
                mAdapter.notifyDataSetChanged();
            }
        }).setType(new boolean[]{true, true, true, true, true, false})
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确认")//确认按钮文字
                .setSubmitColor(Color.BLUE)//确定按钮文字颜色
                .setCancelColor(Color.BLUE)//取消按钮文字颜色
                .setTitleBgColor(Color.WHITE)//标题背景颜色
                .setBgColor(Color.WHITE)//滚轮背景颜色
                .setLabel("年", "月", "日", "时", "分", "秒")
                .build();

        // The same loader is handed to the row adapter and reused for attachment thumbnails.
        mImageLoader = ArmsUtils.obtainAppComponentFromContext(this).imageLoader();
        // The flexbox layout places rows left to right and wraps them when the width runs out.
        FlexboxLayoutManager layout = new FlexboxLayoutManager(this);
        layout.setJustifyContent(JustifyContent.FLEX_START);
        layout.setFlexDirection(FlexDirection.ROW);
        layout.setFlexWrap(FlexWrap.WRAP);
        mRecyclerView.setLayoutManager(layout);
        mAdapter = new CoupleAgentAddItemAdapter(this, mImageLoader);
        mRecyclerView.setAdapter(mAdapter);
        // The rows must be set before any getItem(n) call in the handlers below.
        mAdapter.setNewData(initItem());
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows are told apart by their type, which initItem sets to 0 through 4 in the
                // same order as their positions.
                if (mAdapter.getItem(position).getType() == 0) {
                    //打开执行人员选择页
                    Intent intent = new Intent(CoupleAddAgentActivity.this, CoupleChoiceMemberActivity.class);
                    Bundle bundle = new Bundle();
                    // The chooser starts at department "0" and receives the current picks so it
                    // can show them as already selected. The casts need the fields to hold
                    // ArrayList instances.
                    bundle.putString("departmentId", "0");
                    bundle.putParcelableArrayList("selectList", (ArrayList<? extends Parcelable>) mExecuteSelectList);
                    bundle.putStringArrayList("selectDepartmentIdList", (ArrayList<String>) mExecuteDepartmentIdSelectList);
                    bundle.putStringArrayList("selectDepartmentList", (ArrayList<String>) mExecuteDepartmentIdAllSelectList);
                    intent.putExtras(bundle);
                    // REQUEST_CODE_EXECUTE sends the reply to the executor branch of
                    // onActivityResult.
                    startActivityForResult(intent, REQUEST_CODE_EXECUTE);
                } else if (mAdapter.getItem(position).getType() == 1) {
                    //打开参与人员选择页
                    Intent intent = new Intent(CoupleAddAgentActivity.this, CoupleChoiceMemberActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("departmentId", "0");
                    bundle.putParcelableArrayList("selectList", (ArrayList<? extends Parcelable>) mParticipantsSelectList);
                    bundle.putStringArrayList("selectDepartmentIdList", (ArrayList<String>) mParticipantsDepartmentIdSelectList);
                    bundle.putStringArrayList("selectDepartmentList", (ArrayList<String>) mParticipantsDepartmentIdAllSelectList);
                    intent.putExtras(bundle);
                    // Same chooser with the participant state. The different request code keeps
                    // the two selections apart.
                    startActivityForResult(intent, REQUEST_CODE_PARTICIPANTS);
                } else if (mAdapter.getItem(position).getType() == 2) {
                    // The keyboard is hidden first so the picker wheels are not shown under an
                    // open keyboard.
                    KeyboardUtils.hideSoftInput(CoupleAddAgentActivity.this);
                    //打开截止时间选择器
                    pvEndTime.show();
                } else if (mAdapter.getItem(position).getType() == 3) {
                    //打开设置提醒时间
                    Intent intent = new Intent(CoupleAddAgentActivity.this, CoupleScheduleRemindActivity.class);
                    Bundle bundle = new Bundle();
                    // The current reminder type and time are sent so the page opens with them. The
                    // page's RESULT_CODE is reused as the request code.
                    bundle.putInt("notice_type", mNoticeType);
                    bundle.putString("notice_time", mNoticeTime);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, CoupleScheduleRemindActivity.RESULT_CODE);
                } else if (mAdapter.getItem(position).getType() == 4) {
                    //选择图片
                    getPhotoPermission();
                }
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the delete control inside a row is handled. It clears the deadline row
                // text and endTime.
                if (view.getId() == R.id.imgDelete) {
                    // Clearing endTime makes submit refuse until a new deadline is picked.
                    endTime = null;
                    mAdapter.getItem(2).setContent("");
                    mAdapter.notifyDataSetChanged();
                }
            }
        });

        //初始化默认执行人员
        CoupleDepartmentUserBean bean = new CoupleDepartmentUserBean(Integer.parseInt(CoupleGlobal.getUcid()), CoupleGlobal.getCurrentUser().name, "");
        // The signed-in user is the default executor, which matches the starting 我执行 text of row
        // 0. The id is parsed to int from the ucid string.
        mExecuteSelectList.add(bean);
    }

    /**
     * Builds the five rows in a fixed order where position equals type. The handlers rely on this
     * when they call getItem with a literal index. Only row 0 starts with content, for the default
     * executor.
     */
    private List<CoupleAgentAddItemBean> initItem() {
        List<CoupleAgentAddItemBean> list = new ArrayList<>();
        CoupleAgentAddItemBean bean = new CoupleAgentAddItemBean();
        bean.setHint("");
        bean.setContent("我执行");
        bean.setType(0);
        list.add(bean);

        CoupleAgentAddItemBean bean1 = new CoupleAgentAddItemBean();
        bean1.setHint("添加参与人");
        bean1.setContent("");
        bean1.setType(1);
        list.add(bean1);

        CoupleAgentAddItemBean bean2 = new CoupleAgentAddItemBean();
        bean2.setHint("添加截止时间");
        bean2.setContent("");
        bean2.setType(2);
        list.add(bean2);

        CoupleAgentAddItemBean bean3 = new CoupleAgentAddItemBean();
        bean3.setHint("添加提醒时间");
        bean3.setContent("");
        bean3.setType(3);
        list.add(bean3);

        CoupleAgentAddItemBean bean4 = new CoupleAgentAddItemBean();
        bean4.setHint("添加附件");
        bean4.setContent("");
        bean4.setType(4);
        list.add(bean4);

        return list;
    }

    /**
     * 上传成功
     *
     * @param bean
     */
    @Override
    public void uploadSuccess(CoupleFileBean bean) {
        // Added to mList first so that indexOf gives the new item's position, which is the index
        // the view is inserted at below. For the first upload that index is 0.
        mList.add(bean);
        View view = View.inflate(this, R.layout.couple_item_annex, null);
        ImageView img = view.findViewById(R.id.imgShow);
        TextView txt = view.findViewById(R.id.txtFileName);
        TextView txtDel = view.findViewById(R.id.txtDelete);
        // Covers a call that comes before initData has set the loader.
        if (mImageLoader == null) {
            mImageLoader = ArmsUtils.obtainAppComponentFromContext(this).imageLoader();
        }
        mImageLoader.loadImage(this,
                ImageConfigImpl
                        .builder()
                        .url(bean.url)
                        .isCenterCrop(true)
                        .imageRadius(2)
                        .imageView(img)
                        .build());
        txt.setText(bean.originalFilename);
        txtDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The view is removed before the bean so that indexOf still finds its position.
                // Once the bean is removed, indexOf would return -1.
                mLayoutFileShow.removeViewAt(mList.indexOf(bean));
                mList.remove(bean);
            }
        });
        mLayoutFileShow.addView(view, mList.indexOf(bean));
    }

    private void submit() {
        // Checks run in the order title, description, deadline. The first empty one shows its
        // message and nothing is sent. Participants and the reminder may stay empty.
        if (TextUtils.isEmpty(mEditTitle.getText().toString())) {
            disPlayGeneralMsg("请输入待办事项");
            return;
        } else if (TextUtils.isEmpty(mEditDescription.getText().toString())) {
            disPlayGeneralMsg("请输入待办描述");
            return;
        } else if (TextUtils.isEmpty(endTime)) {
            disPlayGeneralMsg("请选择待办截止时间");
            return;
        }

        // Ids are sent as strings, and no participants sends an empty list.
        List<String> userStr = new ArrayList<>();
        for (int i = 0; i < mParticipantsSelectList.size(); i++) {
            userStr.add(String.valueOf(mParticipantsSelectList.get(i).id));
        }

        List<String> executorStr = new ArrayList<>();
        for (int i = 0; i < mExecuteSelectList.size(); i++) {
            executorStr.add(String.valueOf(mExecuteSelectList.get(i).id));
        }

        // Attachment urls, in upload order.
        List<String> imageList = new ArrayList<>();
        for (int i = 0; i < mList.size(); i++) {
            imageList.add(String.valueOf(mList.get(i).url));
        }

        // Only the full member lists of the picked departments are sent. The department id lists
        // are kept only to restore the chooser's selection.
        mvpPresenter.addAgent(mEditTitle.getText().toString(), mEditDescription.getText().toString(),
                mNoticeTime, mNoticeType, endTime, userStr, executorStr, imageList, mParticipantsDepartmentIdAllSelectList, mExecuteDepartmentIdAllSelectList);
    }

    @Override
    public void addSuccess() {
        //发布成功
        EventBus.getDefault().post(new CoupleAddAgentSuccessEvent(), "ADD_AGENT");
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CoupleScheduleRemindActivity.RESULT_CODE && resultCode == RESULT_OK) {
            //设置提醒
            String content = "";
            mNoticeType = data.getIntExtra("notice_type", 0);
            // Types 1 to 5 map to fixed labels. Any other type, such as 0, leaves the label empty.
            if (mNoticeType == 1) {
                content = "任务截止时";
            } else if (mNoticeType == 2) {
                content = "任务截止前15分钟";
            } else if (mNoticeType == 3) {
                content = "任务截止前1小时";
            } else if (mNoticeType == 4) {
                content = "任务截止前3小时";
            } else if (mNoticeType == 5) {
                content = "任务截止前1天";
            }

            // notice_time is a seconds string, so it is multiplied by 1000 to build the Date.
            mNoticeTime = data.getStringExtra("notice_time");
            if (!TextUtils.isEmpty(mNoticeTime)) {
                Date date = new Date();
                date.setTime(Long.parseLong(mNoticeTime) * 1000);
                if (TextUtils.isEmpty(content)) {
                    content = yearMonthDayDf.format(date);
                } else {
                    content = content + "、" + yearMonthDayDf.format(date);
                }
            }

            // Type 3 with a time reads 任务截止前1小时、<formatted time>提醒. With neither a type nor a
            // time, the row is cleared.
            if (!TextUtils.isEmpty(content)) {
                content = content + "提醒";
            }
            mAdapter.getItem(3).setContent(content);
            mAdapter.notifyDataSetChanged();
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_CODE) {
            // Only the first picked item is used, which matches the single-image picker setup. Its
            // file path goes to the presenter's compress.
            ArrayList<BaseMedia> medias = Boxing.getResult(data);
            if (medias == null || medias.size() == 0) {
                return;
            }
            if (mvpPresenter != null) {
                mvpPresenter.compress(this, medias.get(0).getPath());
            }
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_EXECUTE) {
            //执行人员选择返回
            if (data != null) {
                // The returned lists replace the old ones outright. Any of them is null if the
                // chooser left that extra out.
                mExecuteSelectList = data.getParcelableArrayListExtra("selectList");
                mExecuteDepartmentIdSelectList = data.getStringArrayListExtra("selectDepartmentIdList");
                mExecuteDepartmentIdAllSelectList = data.getStringArrayListExtra("selectDepartmentList");

                if (mExecuteSelectList != null && mExecuteSelectList.size() > 0) {
                    //执行人集合
                    List<String> executeAvatar = new ArrayList<>();
                    String content = "";
                    // The loop keeps the first name and at most three avatars, because it stops
                    // after index 2. For five picks named A to E, the row reads A等5人执行 with the
                    // avatars of A, B and C.
                    for (int i = 0; i < mExecuteSelectList.size(); i++) {
                        if (i == 0) {
                            content = mExecuteSelectList.get(i).name;
                        }
                        executeAvatar.add(mExecuteSelectList.get(i).avatar);
                        if (i == 2) {
                            break;
                        }
                    }

                    // A single pick that is the signed-in user shows the default 我执行 text without
                    // avatars.
                    if (mExecuteSelectList.size() == 1 && String.valueOf(mExecuteSelectList.get(0).id).equals(
                            CoupleGlobal.getUcid())) {
                        mAdapter.getItem(0).setContent("我执行");
                        mAdapter.getItem(0).setAvatarList(null);
                    } else {
                        mAdapter.getItem(0).setContent(content + "等" + mExecuteSelectList.size() + "人执行");
                        mAdapter.getItem(0).setAvatarList(executeAvatar);
                    }
                } else {
                    // An empty or missing selection falls back to the default label.
                    mAdapter.getItem(0).setContent("我执行");
                    mAdapter.getItem(0).setAvatarList(null);
                }
                mAdapter.notifyDataSetChanged();
            }
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_PARTICIPANTS) {
            //参与人员选择返回
            if (data != null) {
                mParticipantsSelectList = data.getParcelableArrayListExtra("selectList");
                mParticipantsDepartmentIdSelectList = data.getStringArrayListExtra("selectDepartmentIdList");
                mParticipantsDepartmentIdAllSelectList = data.getStringArrayListExtra("selectDepartmentList");
                if (mParticipantsSelectList != null && mParticipantsSelectList.size() > 0) {
                    // The count adds one to the list size. Two picks named A and B give A等3人参与.
                    mAdapter.getItem(1).setContent(mParticipantsSelectList.get(0).name + "等" + (mParticipantsSelectList.size() + 1) + "人参与");
                } else {
                    mAdapter.getItem(1).setContent("");
                }
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 获取使用相机的权限
     */
    private void getPhotoPermission() {
        // Creates a new RxPermissions on each call. When permission is granted, takePhoto opens
        // the picker. The denial and error callbacks do nothing, so a refusal leaves the page as
        // it was.
        RxPermissions rxPermissions = new RxPermissions(this);

        PermissionUtil.launchCamera(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                //request permission success, do something.
                takePhoto();
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {

            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {

            }
        }, rxPermissions, RxErrorHandler.builder()//这里可以自己自定义错误处理
                .with((Context) this)
                .responseErrorListener(new ResponseErrorListener() {
                    @Override
                    public void handleResponseError(Context context, Throwable t) {

                    }
                })
                .build());

    }

    /**
     * 打开图片选择
     */
    private void takePhoto() {
        // An empty cache directory path means storage is unavailable, so the storage-denied text
        // is shown and the picker does not open.
        if (TextUtils.isEmpty(BoxingFileHelper.getCacheDir(this))) {
            disPlayGeneralMsg(getResources().getString(R.string.boxing_storage_deny));
            return;
        }

        //Image Single
        BoxingConfig config = new BoxingConfig(BoxingConfig.Mode.SINGLE_IMG).needCamera(R.mipmap.ic_boxing_camera_white).withMediaPlaceHolderRes(R.mipmap.ic_boxing_default_image);
        // Single-image mode with a camera tile. REQUEST_CODE sends the result to the image branch
        // of onActivityResult.
        Boxing.of(config).withIntent(this, BoxingActivity.class).start(this, REQUEST_CODE);
    }

}
