/*
 * Shows one to-do item, fetched by the id passed in the launch intent, together with a paged log
 * of its activity. When the current user is an executor who may edit, it lets them change the
 * title, description, executors, participants, deadline, reminder and image attachments, and each
 * change is sent at once through submit(). initData wires up the adapters, the date picker and the
 * popup menu, then asks the presenter for the detail and the first log page. The presenter answers
 * through the view callbacks (addAgentDetailed, addAgentLog, changeStatus, addSuccess,
 * uploadSuccess, deleteAgentSuccess). initItem fills the four adapter rows in a fixed order (0
 * executors, 1 participants, 2 deadline, 3 reminder), and other methods reach those rows by
 * position. mList must stay in the same order as the attachment rows inside mLayoutFileShow.
 */
package com.ixlavia.couple.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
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
import com.ixlavia.couple.app.CoupleGlobal;
import com.ixlavia.couple.mvp.model.bean.CoupleAgentAddItemBean;
import com.ixlavia.couple.mvp.model.bean.CoupleAgentDetailedBean;
import com.ixlavia.couple.mvp.model.bean.CoupleAgentLogBean;
import com.ixlavia.couple.mvp.model.bean.CoupleDepartmentUserBean;
import com.ixlavia.couple.mvp.model.bean.CoupleFileBean;
import com.ixlavia.couple.mvp.presenter.CoupleAgentDetailedPresenter;
import com.ixlavia.couple.mvp.ui.adapter.CoupleAgentAddItemAdapter;
import com.ixlavia.couple.mvp.ui.adapter.CoupleAgentLogAdapter;
import com.ixlavia.couple.mvp.ui.event.CoupleAddAgentSuccessEvent;
import com.ixlavia.couple.mvp.view.CoupleAgentDetailedView;
import com.ixlavia.couple.widget.CoupleCustomLoadMoreView;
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

@Route(path = "/couple/CoupleAgentDetailedActivity")
public class CoupleAgentDetailedActivity extends CoupleMvpActivity<CoupleAgentDetailedPresenter> implements CoupleAgentDetailedView {
    /**
     * Extra key for the schedule id; startActivity writes it and initData reads it back.
     */
    public static final String DATA = "data";
    /**
     * Deadline picker, built once in initData and shown from the adapter's row of type 2.
     */
    private TimePickerView pvEndTime;
    private PopupWindow popupWindow;
    /**
     * Deadline in whole seconds as a decimal string; null or empty makes submit stop with a
     * prompt.
     */
    private String endTime;
    private final static int REQUEST_CODE = 1024;
    private final static int REQUEST_CODE_EXECUTE = 1028;
    private final static int REQUEST_CODE_PARTICIPANTS = 1029;
    /**
     * Stays empty unless the intent carries extras; every presenter call is keyed by it.
     */
    private String mScheduleId = "";
    /**
     * One-based log page to request next. addAgentLog advances it after each page arrives, and
     * callers reset it to 1 to reload the log from the top.
     */
    private int current = 1;
    /**
     * The current user's own completion status, copied in initItem when they appear among the
     * executors; it stays -1 otherwise, which hides the completion button.
     */
    private int finshStatus = -1;
    @BindView(R.id.title_bar)
    CommonTitleBar mTitleBar;
    @BindView(R.id.recyclerInfoShow)
    RecyclerView mRecyclerInfoShow;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.edit_title)
    EditText mEditTitle;
    @BindView(R.id.edit_description)
    EditText mEditDescription;
    @BindView(R.id.txtCompletion)
    TextView mTxtCompletion;
    @BindView(R.id.layoutFileShow)
    LinearLayout mLayoutFileShow;
    /**
     * Formats the deadline and reminder labels; Date values are built from seconds times 1000.
     */
    private DateFormat yearMonthDayDf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINESE);
    /**
     * Absolute reminder time in seconds as a string; it is only overwritten from the server when
     * the value is neither empty nor "0".
     */
    private String mNoticeTime = "";
    /**
     * Preset reminder offset code: 1 to 5 map to the labels built in initItem and
     * onActivityResult, and any other value adds no preset text.
     */
    private int mNoticeType = 0;
    private CoupleAgentAddItemAdapter mAgentAddItemAdapter;
    /**
     * Attachments in display order; entry i corresponds to child i of mLayoutFileShow.
     */
    private List<CoupleFileBean> mList = new ArrayList<>();
    private ImageLoader mImageLoader;
    /**
     * Last loaded detail. The keyboard handler compares the edit fields against its title and
     * description, and addSuccess updates these two after a save.
     */
    private CoupleAgentDetailedBean bean;
    //执行人
    private List<CoupleDepartmentUserBean> mExecuteSelectList = new ArrayList();
    //参与人
    private List<CoupleDepartmentUserBean> mParticipantsSelectList = new ArrayList();
    //执行人选中部门ID
    private List<String> mExecuteDepartmentIdSelectList = new ArrayList();
    //参与人选中部门ID
    private List<String> mParticipantsDepartmentIdSelectList = new ArrayList();
    //执行人全选部门ID
    private List<String> mExecuteDepartmentIdAllSelectList = new ArrayList();
    //参与人全选部门ID
    private List<String> mParticipantsDepartmentIdAllSelectList = new ArrayList<>();
    /**
     * True only when initItem finds the current user as an executor with type 1 and status 0, or
     * after changeStatus reopens the item for that user. It gates row clicks, text focus, delete
     * buttons and the menu button.
     */
    private boolean isCanEdit = false;
    /**
     * Set when the current user is among the executors; the shown code only ever assigns true.
     */
    private boolean isSelf = false;
    private CoupleAgentLogAdapter mLogAdapter;
    /**
     * Set by the text watchers on every change, including setText calls made by this class, so
     * loading a detail marks both fields as changed.
     */
    private boolean listenForChangesTitle;
    private boolean listenForChangesDescription;
    private String beforeTextChangedTitle = "";
    private String beforeTextChangedDescription = "";

    /**
     * Packs the schedule id under DATA and starts this screen from the given context.
     */
    public static void startActivity(Context context, String scheduleId) {
        Intent intent = new Intent(context, CoupleAgentDetailedActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(DATA, scheduleId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * The presenter receives this activity as its view.
     */
    @Override
    protected CoupleAgentDetailedPresenter createPresenter() {
        return new CoupleAgentDetailedPresenter(this);
    }

    /**
     * 添加待办事项详情
     */
    @Override
    public void addAgentDetailed(CoupleAgentDetailedBean bean) {
        // Store the bean first: initItem reads this.bean and also sets isSelf, finshStatus and
        // isCanEdit, which the button branch below relies on.
        this.bean = bean;
        mAgentAddItemAdapter.setNewData(initItem());
        if (isSelf) {
            // bean.finshStatus is the item's overall state, while the field finshStatus is the
            // user's own. For example, overall 0 with own 1 still shows "已完成", own 0 shows "完成待办",
            // and own -1 hides the button.
            if (bean.finshStatus == 1) {//已完成
                mTxtCompletion.setText("已完成");
                mTxtCompletion.setBackgroundResource(R.drawable.couple_shape_agent_detail_completed_btn);
            } else if (finshStatus == 1) {
                mTxtCompletion.setText("已完成");
                mTxtCompletion.setBackgroundResource(R.drawable.couple_shape_agent_detail_completed_btn);
            } else if (finshStatus == 0) {
                mTxtCompletion.setText("完成待办");
                mTxtCompletion.setBackgroundResource(R.drawable.couple_shape_agent_detail_completion_btn);
            } else {
                mTxtCompletion.setVisibility(View.GONE);
            }
        } else {
            mTxtCompletion.setVisibility(View.GONE);
        }
        // Clear the old attachment rows so that a repeated load does not duplicate them.
        mLayoutFileShow.removeAllViews();
        // setText fires the watchers, so both change flags become true here. The keyboard handler
        // then clears them when the text still equals the bean.
        mEditTitle.setText(bean.title);
        mEditDescription.setText(bean.description);
        changeIsCanEdit();
        // Each file is put into mList before addFileView, because addFileView inserts its row at
        // the bean's index in mList.
        mList = new ArrayList<>();
        if (bean.file != null && bean.file.size() > 0) {
            for (int i = 0; i < bean.file.size(); i++) {
                CoupleFileBean fileBean = new CoupleFileBean(bean.file.get(i).url, bean.file.get(i).title);
                mList.add(fileBean);
                addFileView(fileBean);
            }
        }

        KeyboardUtils.fixAndroidBug5497(this);
        KeyboardUtils.registerSoftInputChangedListener(this, new KeyboardUtils.OnSoftInputChangedListener() {
            @Override
            public void onSoftInputChanged(int height) {

                // A height of 0 or less is taken as the keyboard closing. Only then are edits
                // checked and saved. Empty text is replaced by the stored value and not submitted.
                // Text equal to the stored value clears the flag, and there is no submit unless the
                // other field changed.
                if (height <= 0) {
                    if (listenForChangesTitle) {
                        if (TextUtils.isEmpty(mEditTitle.getText().toString())) {
                            disPlayGeneralMsg("标题不能为空");
                            mEditTitle.setText(bean.title);
                            listenForChangesTitle = false;
                            return;
                        } else if (mEditTitle.getText().toString().equals(bean.title)) {
                            listenForChangesTitle = false;
                            if (!listenForChangesDescription) {
                                return;
                            }
                        }
                    }

                    // Trace: if the title equals bean.title but the description differs, the title
                    // flag is cleared, control reaches here, and the description check falls
                    // through to submit. If both are unchanged, it returns at the inner title
                    // comparison. An empty title returns earlier, so the description is then not
                    // checked.
                    if (listenForChangesDescription) {
                        if (TextUtils.isEmpty(mEditDescription.getText().toString())) {
                            disPlayGeneralMsg("描述不能为空");
                            mEditDescription.setText(bean.description);
                            listenForChangesDescription = false;
                            return;
                        } else if (mEditDescription.getText().toString().equals(bean.description)) {
                            listenForChangesDescription = false;
                            if (mEditTitle.getText().toString().equals(bean.title)) {
                                return;
                            }
                        }
                    }

                    // submit validates again and sends the whole item, not only the field that
                    // changed.
                    submit();
                }

            }
        });

    }

    /**
     * Focusability decides whether the fields accept typing. The two requestFocus calls run in
     * order, so the description asks last. Hiding the right title-bar button also makes the
     * add-file and delete menu unreachable.
     */
    private void changeIsCanEdit() {
        mEditTitle.setFocusable(isCanEdit);
        mEditTitle.setFocusableInTouchMode(isCanEdit);
        mEditTitle.requestFocus();
        mEditDescription.setFocusable(isCanEdit);
        mEditDescription.setFocusableInTouchMode(isCanEdit);
        mEditDescription.requestFocus();
        mAgentAddItemAdapter.isCanEdit(isCanEdit);
        mTitleBar.getRightImageButton().setVisibility(isCanEdit ? View.VISIBLE : View.GONE);
    }

    /**
     * Builds one attachment row with a rounded, center-cropped thumbnail. Precondition: the bean
     * is already in mList. An appended bean's index equals the current child count, so with two
     * rows a third bean lands at index 2, the end.
     */
    private void addFileView(CoupleFileBean bean) {
        View inflate = View.inflate(this,
                R.layout.couple_item_annex, null);
        ImageView imgShow = (ImageView) inflate.findViewById(R.id.imgShow);
        TextView txtFileName = (TextView) inflate.findViewById(R.id.txtFileName);
        TextView txtDelete = (TextView) inflate.findViewById(R.id.txtDelete);
        // Falls back to fetching the loader here if it has not been set yet.
        if(mImageLoader==null){
            mImageLoader = ArmsUtils.obtainAppComponentFromContext(this).imageLoader();
        }
        mImageLoader.loadImage(this, ImageConfigImpl.builder().url(bean.url).isCenterCrop(true).imageRadius(2).imageView(imgShow).build());
        txtFileName.setText(bean.originalFilename);
        txtDelete.setVisibility(isCanEdit ? View.VISIBLE : View.GONE);
        txtDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row index must be read from mList before the bean is removed; in the other
                // order indexOf would give -1. submit then sends the remaining URLs.
                mLayoutFileShow.removeViewAt(mList.indexOf(bean));
                mList.remove(bean);
                submit();
            }
        });
        mLayoutFileShow.addView(inflate,mList.indexOf(bean));
    }

    /**
     * 添加待办日志
     */
    @Override
    public void addAgentLog(List<CoupleAgentLogBean> list, boolean isLoadMore) {
        // Page 1 replaces the list and later pages append. isLoadMore true keeps load-more active,
        // and false marks the end. Example: the first reply moves current from 1 to 2, so the next
        // scroll requests page 2.
        if (current == 1) {
            mLogAdapter.setNewData(list);
        } else {
            mLogAdapter.addData(list);
        }
        if (isLoadMore) {
            mLogAdapter.loadMoreComplete();
        } else {
            mLogAdapter.loadMoreEnd();
        }
        current++;
    }

    /**
     * 修改待办状态
     */
    @Override
    public void changeStatus(int finshStatus) {
        // mExecuteSelectList holds only other executors, so executeNum adds 1 for the current
        // user. Example: two others plus self gives 3.
        String onePersonName = "";
        if (mExecuteSelectList != null && mExecuteSelectList.size() > 0) {
            onePersonName = mExecuteSelectList.get(0).name;
        }
        int executeNum = (mExecuteSelectList == null ? 0 : mExecuteSelectList.size()) + (isSelf ? 1 : 0);
        // Completed: the user loses edit rights, and each attachment's delete control is hidden,
        // walking mList indexes as child indexes.
        if (finshStatus == 1) {//已完成
            mTxtCompletion.setText("已完成");
            mTxtCompletion.setBackgroundResource(R.drawable.couple_shape_agent_detail_completed_btn);
            if (isSelf) {//自己
                isCanEdit = false;
                changeIsCanEdit();
            }
            for (int i = 0; i < mList.size(); i++) {
                View view = mLayoutFileShow.getChildAt(i);
                TextView txtDelete = (TextView) view.findViewById(R.id.txtDelete);
                txtDelete.setVisibility(View.GONE);
            }
            // Without edit rights the finished count is shown as the server's count plus this
            // completion. Example: finshNum 1 and executeNum 3 gives "2/3".
            if (isCanEdit) {
                if (TextUtils.isEmpty(onePersonName)) {
                    mAgentAddItemAdapter.getItem(0).setContent("我执行");
                } else {
                    mAgentAddItemAdapter.getItem(0).setContent(onePersonName + "等" + executeNum + "人执行," + "已完成");
                }
            } else {
                mAgentAddItemAdapter.getItem(0).setContent(onePersonName + "等" + executeNum + "人执行," + (bean.finshNum + 1) + "/" + executeNum + "已完成");
            }
        } else {//待办
            mTxtCompletion.setText("完成待办");
            mTxtCompletion.setBackgroundResource(R.drawable.couple_shape_agent_detail_completion_btn);
            if (isSelf) {//自己
                isCanEdit = true;
                changeIsCanEdit();
            }
            for (int i = 0; i < mList.size(); i++) {
                View view = mLayoutFileShow.getChildAt(i);
                TextView txtDelete = (TextView) view.findViewById(R.id.txtDelete);
                txtDelete.setVisibility(View.VISIBLE);
            }
            // Reopening takes one off the server's count, never going below zero: 2 becomes 1, and
            // 0 stays 0.
            int finshNum = bean.finshNum > 0 ? bean.finshNum - 1 : 0;
            mAgentAddItemAdapter.getItem(0).setContent(onePersonName + "等" + executeNum + "人执行," + finshNum + "/" + executeNum + "已完成");
        }
        // Storing the new status makes the next button tap send the opposite value; the log is
        // then reloaded from page 1.
        this.finshStatus = finshStatus;
        current = 1;
        getLogData();
    }

    /**
     * 删除待办成功
     */
    @Override
    public void deleteAgentSuccess() {
        // Posts the "ADD_AGENT" tagged event for subscribers and then closes this screen.
        EventBus.getDefault().post(new CoupleAddAgentSuccessEvent(), "ADD_AGENT");
        finish();
    }

    /**
     * 编辑待办成功
     */
    @Override
    public void addSuccess() {
        // Copying the saved text into the bean makes it the new baseline for the keyboard-close
        // comparison, so unchanged text is not submitted again.
        bean.title = mEditTitle.getText().toString();
        bean.description = mEditDescription.getText().toString();
        disPlayGeneralMsg("待办更新成功");
        EventBus.getDefault().post(new CoupleAddAgentSuccessEvent(), "ADD_AGENT");
        current = 1;
        getLogData();
    }

    /**
     * 上传文件成功
     */
    @Override
    public void uploadSuccess(CoupleFileBean fileBean) {
        // Added to mList before addFileView, as that method's index rule requires, then the full
        // attachment set is submitted.
        mList.add(fileBean);
        addFileView(fileBean);
        submit();
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        // Layout inflated for this screen.
        return R.layout.couple_activity_agent_detail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The left title-bar button closes the screen, and the right one opens the popup menu
        // under the title bar.
        mTitleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {//点击返回
                    finish();
                } else if (action == CommonTitleBar.ACTION_RIGHT_BUTTON) {//弹出菜单
                    showDialog();
                }
            }
        });
        mRecyclerInfoShow.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mLogAdapter = new CoupleAgentLogAdapter(this);
        mLogAdapter.setLoadMoreView(new CoupleCustomLoadMoreView());
        mRecyclerInfoShow.setAdapter(mLogAdapter);
        // Load-more requests the page held in current, which addAgentLog has already advanced.
        mLogAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getLogData();
            }
        }, mRecyclerInfoShow);


        // The loader must exist before the adapter, which receives it in its constructor.
        mImageLoader = ArmsUtils.obtainAppComponentFromContext(this).imageLoader();
        // Flexbox lays the four rows left to right and wraps them onto new lines.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this);
        //设置布局
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        //设置方向
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        //设置换行
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        mRecyclerView.setLayoutManager(flexboxLayoutManager);//创建布局管理
        mAgentAddItemAdapter = new CoupleAgentAddItemAdapter(this, mImageLoader);
        mRecyclerView.setAdapter(mAgentAddItemAdapter);//设置Adapter

        // Milliseconds are divided down to whole seconds: 90,000 ms gives "90". Row 2 gets the
        // formatted label, and the change is submitted at once.
        pvEndTime = (new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                endTime = String.valueOf(date.getTime() / 1000);
                mAgentAddItemAdapter.getItem(2).setContent(yearMonthDayDf.format(date) + " 截止");
                mAgentAddItemAdapter.notifyDataSetChanged();
                submit();
            }
        })
                .setType(new boolean[]{true, true, true, true, true, false})
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确认")//确认按钮文字
                .setSubmitColor(Color.BLUE)//确定按钮文字颜色
                .setCancelColor(Color.BLUE)//取消按钮文字颜色
                .setTitleBgColor(Color.WHITE)//标题背景颜色
                .setBgColor(Color.WHITE)//滚轮背景颜色
                .setLabel("年", "月", "日", "时", "分", "秒")
                .build());
        // The menu popup is built before showDialog can be reached.
        initPop();
        // Detail and the first log page load only when extras exist; otherwise mScheduleId stays
        // empty and nothing is fetched.
        if (getIntent() != null && getIntent().getExtras() != null) {
            mScheduleId = getIntent().getExtras().getString(DATA, "");
            mvpPresenter.getAgentDetailed(mScheduleId);
            getLogData();
        }
        // Clicks do nothing unless isCanEdit is set. The row type picks the action: 0 and 1 open
        // the member picker with the current selections, 2 opens the date picker, and 3 opens the
        // reminder screen.
        mAgentAddItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (isCanEdit) {
                    if (mAgentAddItemAdapter.getItem(position).getType() == 0) {//添加执行人
                        Intent intent = new Intent(CoupleAgentDetailedActivity.this, CoupleChoiceMemberActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("departmentId", "0");
                        bundle.putParcelableArrayList("selectList", (ArrayList<? extends Parcelable>) mExecuteSelectList);
                        bundle.putStringArrayList("selectDepartmentIdList", (ArrayList<String>) mExecuteDepartmentIdSelectList);
                        bundle.putStringArrayList("selectDepartmentList", (ArrayList<String>) mExecuteDepartmentIdAllSelectList);
                        intent.putExtras(bundle);
                        startActivityForResult(intent, REQUEST_CODE_EXECUTE);
                    } else if (mAgentAddItemAdapter.getItem(position).getType() == 1) {//添加参与人
                        Intent intent = new Intent(CoupleAgentDetailedActivity.this, CoupleChoiceMemberActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("departmentId", "0");
                        bundle.putParcelableArrayList("selectList", (ArrayList<? extends Parcelable>) mParticipantsSelectList);
                        bundle.putStringArrayList("selectDepartmentIdList", (ArrayList<String>) mParticipantsDepartmentIdSelectList);
                        bundle.putStringArrayList("selectDepartmentList", (ArrayList<String>) mParticipantsDepartmentIdAllSelectList);
                        intent.putExtras(bundle);
                        startActivityForResult(intent, REQUEST_CODE_PARTICIPANTS);
                    } else if (mAgentAddItemAdapter.getItem(position).getType() == 2) {//添加截至时间
                        KeyboardUtils.hideSoftInput(CoupleAgentDetailedActivity.this);
                        pvEndTime.show();
                    } else if (mAgentAddItemAdapter.getItem(position).getType() == 3) {//添加提醒时间
                        Intent intent = new Intent(CoupleAgentDetailedActivity.this, CoupleScheduleRemindActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("notice_type", mNoticeType);
                        bundle.putString("notice_time", mNoticeTime);
                        intent.putExtras(bundle);
                        // The reminder screen's RESULT_CODE doubles as the request code, and
                        // onActivityResult matches on it.
                        startActivityForResult(intent, CoupleScheduleRemindActivity.RESULT_CODE);
                    }

                }
            }
        });
        // Removing the deadline clears endTime and row 2 but submits nothing; later submits are
        // refused until a new date is picked.
        mAgentAddItemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.imgDelete) {
                    endTime = null;
                    mAgentAddItemAdapter.getItem(2).setContent("");
                    mAgentAddItemAdapter.notifyDataSetChanged();
                }
            }
        });


        // Both watchers only raise a flag; the keyboard-close handler decides whether to save.
        mEditTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                listenForChangesTitle=true;
            }
        });
        mEditDescription.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                listenForChangesDescription=true;
            }
        });

    }

    /**
     * Requests the log page in current; only addAgentLog advances it.
     */
    private void getLogData() {
        mvpPresenter.getAgentLog(mScheduleId, current);
    }

    /**
     * Shows the menu below the title bar only if it has been built and is not already showing.
     */
    private void showDialog() {
        if (null != popupWindow && !popupWindow.isShowing()) {
            popupWindow.showAsDropDown(mTitleBar, 0, 0);
        }
    }


    /**
     * Sends 1 when the user's status is 0 and 0 otherwise, so a status of 1 is reopened. The
     * result comes back through changeStatus.
     */
    @OnClick(R.id.txtCompletion)
    public void onClick() {
        mvpPresenter.changeStatus(mScheduleId, finshStatus == 0 ? 1 : 0);
    }

    /**
     * Takes seconds, multiplies by 1000 for Date, and formats with the device's default locale.
     */
    private String format(long data) {
        Date d = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        d.setTime(data * 1000);
        return sdf.format(d);
    }

    /**
     * Rebuilds the four rows in their fixed order and resets every selection list from the server
     * data. The department lists start empty because the detail carries none.
     */
    private List<CoupleAgentAddItemBean> initItem() {
        List<CoupleAgentAddItemBean> list = new ArrayList<>();
        {//执行人
            CoupleAgentAddItemBean bean = new CoupleAgentAddItemBean();
            mExecuteSelectList = new ArrayList<>();
            mExecuteDepartmentIdSelectList = new ArrayList<>();
            mExecuteDepartmentIdAllSelectList = new ArrayList<>();
            if (this.bean.excuteUserList != null && this.bean.excuteUserList.size() > 0) {
                List<String> avatarList = new ArrayList<>();
                String oneName = "";
                for (int i = 0; i < this.bean.excuteUserList.size(); i++) {
                    // oneName ends up as the first executor who is not the current user.
                    if (TextUtils.isEmpty(oneName) && !String.valueOf(this.bean.excuteUserList.get(i).ucid).equals(CoupleGlobal.getUcid())) {
                        oneName = this.bean.excuteUserList.get(i).name;
                    }
                    // The current user sets isSelf, finshStatus and isCanEdit and is skipped
                    // below. That keeps them out of the avatars and out of the executor ids sent
                    // by submit.
                    if (String.valueOf(this.bean.excuteUserList.get(i).ucid).equals(CoupleGlobal.getUcid())) {//自己
                        isSelf = true;
                        finshStatus = this.bean.excuteUserList.get(i).finshStatus;
                        if (this.bean.excuteUserList.get(i).type == 1 && finshStatus == 0) {
                            isCanEdit = true;
                        } else {
                            isCanEdit = false;
                        }
                        continue;
                    }

                    //如果不是自己就添加头像(这里不会一直添加 超过3个就停止添加)
                    if (avatarList.size() < 3) {
                        // At most three avatars are kept.
                        avatarList.add(this.bean.excuteUserList.get(i).avatar);
                    }

                    CoupleDepartmentUserBean item = new CoupleDepartmentUserBean(this.bean.excuteUserList.get(i).ucid, this.bean.excuteUserList.get(i).name, this.bean.excuteUserList.get(i).avatar);
                     mExecuteSelectList.add(item);
                }
                // If no other executor has a name, the row reads "我执行" with no avatars.
                if (TextUtils.isEmpty(oneName)) {
                    bean.setContent("我执行");
                    bean.setAvatarList(null);
                } else {
                    // Counts use the full list, self included. Example: self plus two others with
                    // finshNum 1 gives "…等3人执行,1/3已完成".
                    bean.setContent(oneName + "等" + this.bean.excuteUserList.size() + "人执行," + this.bean.finshNum + "/" + this.bean.excuteUserList.size() + "已完成");
                    bean.setAvatarList(avatarList);
                }
            } else {
                bean.setContent("我执行");
                bean.setAvatarList(null);
            }
            bean.setHint("");
            bean.setType(0);
            list.add(bean);
        }

        {//参与人
            CoupleAgentAddItemBean bean = new CoupleAgentAddItemBean();
            mParticipantsSelectList = new ArrayList<>();
            mParticipantsDepartmentIdSelectList = new ArrayList<>();
            mParticipantsDepartmentIdAllSelectList = new ArrayList<>();
            if (this.bean.joinUserList != null && this.bean.joinUserList.size() > 0) {
                bean.setContent(this.bean.joinUserList.get(0).name + "等" + this.bean.joinUserList.size() + "人参与");
                for (int i = 0; i < this.bean.joinUserList.size(); i++) {
                    CoupleDepartmentUserBean item = new CoupleDepartmentUserBean(this.bean.joinUserList.get(i).ucid, this.bean.joinUserList.get(i).name, this.bean.joinUserList.get(i).avatar);
                    mParticipantsSelectList.add(item);
                }
            }
            bean.setHint("添加参与人");
            bean.setType(1);
            list.add(bean);
        }
        {//截至时间
            CoupleAgentAddItemBean bean = new CoupleAgentAddItemBean();
            // endTime must be a decimal seconds string; Long.parseLong throws
            // NumberFormatException otherwise.
            endTime = this.bean.endTime;
            Date d = new Date();
            d.setTime(Long.parseLong(endTime) * 1000);
            bean.setContent(yearMonthDayDf.format(d) + " 截止");
            bean.setHint("添加截止时间");
            bean.setType(2);
            list.add(bean);
        }
        {//提醒时间
            // No block-local bean exists here, so bean refers to the field holding the server
            // detail.
            String noticeStr = "";
            mNoticeType = bean.noticeType;
            if (bean.noticeType == 1) {
                noticeStr = "任务截止时";
            } else if (bean.noticeType == 2) {
                noticeStr = "任务截止前15分钟";
            } else if (bean.noticeType == 3) {
                noticeStr = "任务截止前1小时";
            } else if (bean.noticeType == 4) {
                noticeStr = "任务截止前3小时";
            } else if (bean.noticeType == 5) {
                noticeStr = "任务截止前1天";
            }
            // Empty or "0" means no absolute reminder. Otherwise the time follows the preset label
            // after "、", giving e.g. "任务截止前15分钟、<time>提醒".
            if (!TextUtils.isEmpty(bean.noticeTime)&&!bean.noticeTime.equals("0")) {
                mNoticeTime = bean.noticeTime;
                Date d = new Date();
                d.setTime(Long.parseLong(bean.noticeTime) * 1000);
                if (TextUtils.isEmpty(noticeStr)) {
                    noticeStr = yearMonthDayDf.format(d);
                } else {
                    noticeStr = noticeStr + "、" + yearMonthDayDf.format(d);
                }
            }
            CoupleAgentAddItemBean contentBean = new CoupleAgentAddItemBean();
            contentBean.setHint("添加提醒时间");
            contentBean.setContent(TextUtils.isEmpty(noticeStr) ? "" : noticeStr + "提醒");
            contentBean.setType(3);
            list.add(contentBean);
        }
        return list;
    }

    /**
     * Add-file asks for camera permission and then opens the image picker; delete asks the
     * presenter to remove the item. Being focusable and outside-touchable lets a tap outside close
     * the popup.
     */
    private void initPop() {
        View contentView = View.inflate(this, R.layout.couple_layout_agent_menu, null);
        LinearLayout layoutAddFile = (LinearLayout) contentView.findViewById(R.id.layoutAddFile);
        LinearLayout layoutDelete = (LinearLayout) contentView.findViewById(R.id.layoutDelete);
        layoutAddFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPhotoPermission();
                popupWindow.dismiss();
            }
        });
        layoutDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mvpPresenter != null) {
                    mvpPresenter.deleteAgent(mScheduleId);
                }
                popupWindow.dismiss();
            }
        });
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                popupWindow.dismiss();
            }
        });
        popupWindow.setAnimationStyle(R.style.couple_popmenu_animation);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
    }


    /**
     * Refuses to send while the title, description or deadline is empty. It sends ids of the
     * selected participants and executors, every attachment URL, and the department lists from the
     * member picker.
     */
    private void submit() {
        if (TextUtils.isEmpty(mEditTitle.getText().toString())) {
            disPlayGeneralMsg("请输入待办事项");
            return;
        }
        if (TextUtils.isEmpty(mEditDescription.getText().toString())) {
            disPlayGeneralMsg("请输入待办描述");
            return;
        }
        if (TextUtils.isEmpty(endTime)) {
            disPlayGeneralMsg("请选择待办截止时间");
            return;
        }

        List<String> join = new ArrayList<>();
        for (int i = 0; i < mParticipantsSelectList.size(); i++) {
            join.add(String.valueOf(mParticipantsSelectList.get(i).id));
        }

        List<String> excute = new ArrayList<>();
        for (int i = 0; i < mExecuteSelectList.size(); i++) {
            excute.add(String.valueOf(mExecuteSelectList.get(i).id));
        }

        List<String> file = new ArrayList<>();
        for (int i = 0; i < mList.size(); i++) {
            file.add(String.valueOf(mList.get(i).url));
        }
        mvpPresenter.updateSchedule(mScheduleId, mEditTitle.getText().toString(), mEditDescription.getText().toString(), mNoticeTime, mNoticeType, endTime, join, excute, file, mParticipantsDepartmentIdAllSelectList, mExecuteDepartmentIdAllSelectList);
    }

    /**
     * Each branch handles one request code; the last three also require RESULT_OK.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Rebuilds the reminder label the same way as initItem, then stores it in row 3 and
        // submits.
        if (requestCode == CoupleScheduleRemindActivity.RESULT_CODE && resultCode == RESULT_OK) {
            mNoticeType = data.getIntExtra("notice_type", 0);

            String noticeStr = "";
            if (mNoticeType == 1) {
                noticeStr = "任务截止时";
            } else if (mNoticeType == 2) {
                noticeStr = "任务截止前15分钟";
            } else if (mNoticeType == 3) {
                noticeStr = "任务截止前1小时";
            } else if (mNoticeType == 4) {
                noticeStr = "任务截止前3小时";
            } else if (mNoticeType == 5) {
                noticeStr = "任务截止前1天";
            }
            mNoticeTime = data.getStringExtra("notice_time");

            if (!TextUtils.isEmpty(mNoticeTime)) {
                Date d = new Date();
                d.setTime(Long.parseLong(mNoticeTime) * 1000);
                if (TextUtils.isEmpty(noticeStr)) {
                    noticeStr = yearMonthDayDf.format(d);
                } else {
                    noticeStr = noticeStr + "、" + yearMonthDayDf.format(d);
                }
            }
            mAgentAddItemAdapter.getItem(3).setContent(TextUtils.isEmpty(noticeStr) ? "" : noticeStr + "提醒");
            mAgentAddItemAdapter.notifyDataSetChanged();
            submit();
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_CODE) {//获取相册照片
            // Only the first picked image is passed to the presenter's compress; the attachment
            // appears when uploadSuccess is called back.
            ArrayList<BaseMedia> medias = Boxing.getResult(data);
            if (medias == null || medias.size() == 0) return;
            if (mvpPresenter != null) {
                mvpPresenter.compress(this, medias.get(0).getPath());
            }
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_EXECUTE) {//获取执行人选中结果
            if (data != null) {
                mExecuteSelectList = data.getParcelableArrayListExtra("selectList");
                mExecuteDepartmentIdSelectList = data.getStringArrayListExtra("selectDepartmentIdList");
                mExecuteDepartmentIdAllSelectList = data.getStringArrayListExtra("selectDepartmentList");
                if (mExecuteSelectList != null && mExecuteSelectList.size() > 0) {
                    String onePersonName = "";
                    List<String> avatar = new ArrayList<>();
                    // The loop stops after index 2, so at most three avatars are kept. Example:
                    // four people picked gives three avatars and "…等4人执行".
                    for (int i = 0; i < mExecuteSelectList.size(); i++) {
                        if (i == 0) {
                            onePersonName = mExecuteSelectList.get(i).name;
                        }
                        avatar.add(mExecuteSelectList.get(i).avatar);
                        if (i == 2) {
                            break;
                        }
                    }
                    // This count is the picker list's size, which does not add the current user
                    // the way changeStatus does.
                    mAgentAddItemAdapter.getItem(0).setContent(onePersonName + "等" + mExecuteSelectList.size() + "人执行," + bean.finshNum + "/" + mExecuteSelectList.size() + "已完成");
                    mAgentAddItemAdapter.getItem(0).setAvatarList(avatar);
                } else {
                    mAgentAddItemAdapter.getItem(0).setContent("我执行");
                    mAgentAddItemAdapter.getItem(0).setAvatarList(null);
                }
                mAgentAddItemAdapter.notifyDataSetChanged();
                submit();
            }
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_PARTICIPANTS) {//获取参与人选中结果
            if (data != null) {
                mParticipantsSelectList = data.getParcelableArrayListExtra("selectList");
                mParticipantsDepartmentIdSelectList = data.getStringArrayListExtra("selectDepartmentIdList");
                mParticipantsDepartmentIdAllSelectList = data.getStringArrayListExtra("selectDepartmentList");
                if (mParticipantsSelectList != null && mParticipantsSelectList.size() > 0) {
                    mAgentAddItemAdapter.getItem(1).setContent(mParticipantsSelectList.get(0).name + "等" + mParticipantsSelectList.size() + "人参与");
                } else {
                    mAgentAddItemAdapter.getItem(1).setContent("");
                }
                mAgentAddItemAdapter.notifyDataSetChanged();
                submit();
            }
        }
    }

    /**
     * Runs the camera permission request through RxPermissions. Only success acts, by opening the
     * picker; both failure callbacks and the error listener do nothing.
     */
    private void getPhotoPermission() {

        RxPermissions rxPermissions = new RxPermissions(this);
        PermissionUtil.launchCamera(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                takePhoto();
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
            }
        }, rxPermissions, RxErrorHandler.builder().with(this).responseErrorListener(new ResponseErrorListener() {
            @Override
            public void handleResponseError(Context context, Throwable t) {

            }
        }).build());
    }

    private void takePhoto() {
        // With no cache directory, the picker is not opened and a storage message is shown.
        if (TextUtils.isEmpty(BoxingFileHelper.getCacheDir(this))) {
            disPlayGeneralMsg(getResources().getString(R.string.boxing_storage_deny));
            return;
        }
        // Single-image mode with a camera entry; the result returns through onActivityResult under
        // REQUEST_CODE.
        BoxingConfig singleImgConfig = new BoxingConfig(BoxingConfig.Mode.SINGLE_IMG).
                needCamera(R.mipmap.ic_boxing_camera_white).
                withMediaPlaceHolderRes(R.mipmap.ic_boxing_default_image);

        Boxing.of(singleImgConfig).withIntent(this, BoxingActivity.class).start(this, REQUEST_CODE);
    }

    /**
     * Empty body; the presenter comes from createPresenter.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
    }
}
