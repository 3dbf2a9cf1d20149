/*
 * Builds a purchase screen for one term's textbooks from a LearnTextbookTermBean passed in the
 * fragment arguments, and chooses the layout from the bean's status string. newInstance stores the
 * bean, and initData reads it back once the views are bound. Status "0" shows the empty layout and
 * "4" the time-out layout; any other status fills the header and list, and "1", "2" and "3" also
 * inflate one ViewStub of action buttons. The buttons either open LearnTextBookFirmOrderActivity
 * with a textbook list or post a tagged EventBus event; the injected presenter is never called
 * here.
 */
package com.ixlavia.learnservice.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixlavia.commonsdk.core.BaseFragment;
import com.ixlavia.learnservice.R;
import com.ixlavia.learnservice.R2;
import com.ixlavia.learnservice.di.component.DaggerLearnTextbookComponent;
import com.ixlavia.learnservice.di.module.LearnTextbookModule;
import com.ixlavia.learnservice.mvp.contract.LearnTextbookContract;
import com.ixlavia.learnservice.mvp.model.bean.LearnTextbookBean;
import com.ixlavia.learnservice.mvp.model.bean.LearnTextbookTermBean;
import com.ixlavia.learnservice.mvp.presenter.LearnTextbookPresenter;
import com.ixlavia.learnservice.mvp.ui.activity.LearnTextBookFirmOrderActivity;
import com.ixlavia.learnservice.mvp.ui.adapter.LearnTextBookAdapter;
import com.ixlavia.learnservice.mvp.ui.event.LearnTextBookOrderEvent;
import com.jess.arms.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class LearnTextbookFragment extends BaseFragment<LearnTextbookPresenter> implements LearnTextbookContract.View {

    /**
     * Argument key shared by newInstance, which writes the bean, and initData, which reads it
     * back.
     */
    public static final String EXTRA_LEARN_TEXTBOOK_TERM = "learn_textbook_term";

    @BindView(R2.id.emptyLayout)
    LinearLayout mEmptyLayout;
    @BindView(R2.id.timeOutLayout)
    LinearLayout timeOutLayout;
    @BindView(R2.id.txtTimeOut)
    TextView txtTimeOut;
    @BindView(R2.id.termName)
    TextView mTermName;
    @BindView(R2.id.bookTotalNum)
    TextView mBookTotalNum;
    @BindView(R2.id.bookTime)
    TextView mBookTime;
    @BindView(R2.id.headerLayout)
    LinearLayout mHeaderLayout;
    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R2.id.stubBtn)
    ViewStub mStubBtn;
    @BindView(R2.id.stubTwoBtn)
    ViewStub mStubTwoBtn;
    @BindView(R2.id.stubOneBtn)
    ViewStub mStubOneBtn;
    @BindView(R2.id.viewLayout)
    RelativeLayout mViewLayout;

    /**
     * Root view kept across initView calls, so a recreated view hierarchy reuses the first
     * inflation instead of inflating the layout again.
     */
    private View mView;

    private LearnTextBookAdapter mAdapter;

    /**
     * Term read from the arguments in initData. It stays null when the fragment was created
     * without arguments, and then initData leaves every view at its layout default.
     */
    private LearnTextbookTermBean bean;

    /**
     * The bean goes into the arguments Bundle as a Parcelable. The framework keeps arguments when
     * it recreates a fragment, so initData can still find the bean after recreation.
     */
    public static LearnTextbookFragment newInstance(LearnTextbookTermBean bean) {
        LearnTextbookFragment fragment = new LearnTextbookFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(EXTRA_LEARN_TEXTBOOK_TERM, bean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the component with a module wrapping this fragment as the contract view, then
        // injects the fragment through LearnTextbookFragment_MembersInjector.
        DaggerLearnTextbookComponent
                .builder()
                .appComponent(appComponent)
                .learnTextbookModule(new LearnTextbookModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view can have only one parent, and adding one that already has a parent throws, so the
        // cached root is detached from its old container before it is returned for reuse.
        if (mView != null) {
            ViewGroup parent = (ViewGroup) mView.getParent();
            if (parent != null) {
                parent.removeView(mView);
            }
            return mView;
        }
        mView = inflater.inflate(R.layout.learn_fragment_learn_textbook, container, false);
        return mView;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (getArguments() != null) {
            bean = getArguments().getParcelable(EXTRA_LEARN_TEXTBOOK_TERM);
        }
        // A null bean or an empty status skips everything below, so the empty, time-out and header
        // layouts all keep their defaults.
        if (bean != null && !TextUtils.isEmpty(bean.getStatus())) {
            if (bean.getStatus().equals("0")) { //暂未发布
                mEmptyLayout.setVisibility(View.VISIBLE);
                mHeaderLayout.setVisibility(View.GONE);
            } else if (bean.getStatus().equals("4")) {
                timeOutLayout.setVisibility(View.VISIBLE);
                txtTimeOut.setText("购买教材截至时间：" + bean.getBuyCourseEndDate());
                mHeaderLayout.setVisibility(View.GONE);
            } else {
                if (!TextUtils.isEmpty(bean.getTermName())) {
                    mTermName.setText(bean.getTermName());
                }
                if (!TextUtils.isEmpty(bean.getTotalNumber())) {
                    // A total of "5" gives the label "(共5本)". Each header text is set only when
                    // its value is non-empty; otherwise the layout's default text stays.
                    mBookTotalNum.setText("(共" + bean.getTotalNumber() + "本)");
                }
                if (!TextUtils.isEmpty(bean.getBuyCourseEndDate())) {
                    mBookTime.setText("教材购买截止时间：" + bean.getBuyCourseEndDate());
                }
                mAdapter = new LearnTextBookAdapter(mContext);
                mRecyclerView.setNestedScrollingEnabled(false);
                mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
                // The empty view is set before any data, so a term with no textbooks shows this
                // view instead of rows; a null or empty list is never passed to setNewData.
                View emptyView = View.inflate(mContext, R.layout.learn_empty_icom_view, null);
                mAdapter.setEmptyView(emptyView);
                mRecyclerView.setAdapter(mAdapter);
                if (bean.getTextbooks() != null && bean.getTextbooks().size() != 0) {
                    mAdapter.setNewData(bean.getTextbooks());
                }
                // A row tap only forwards its position to mAdapter.showChoice.
                mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        mAdapter.showChoice(position);
                    }
                });
                if (bean.getStatus().equals("1")) { //可购买
                    // ViewStub.inflate removes the stub from its parent, so a null parent means an
                    // earlier initData run already inflated these buttons. Returning here avoids
                    // inflating the stub a second time, which throws.
                    if (mStubOneBtn.getParent() == null) {
                        return;
                    }
                    if (mAdapter != null) {
                        // The purchasable status turns on the adapter's choice mode from the
                        // start, so rows can be picked before the buy button is pressed.
                        mAdapter.isShowChoice(true);
                    }
                    View view = mStubOneBtn.inflate();
                    Button btn = (Button) view.findViewById(R.id.oneBtn);
                    btn.setText("立即购买");
                    btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Buying needs at least one chosen book; a null or empty choice shows
                            // a toast and stops. The choice must also be an ArrayList, because it
                            // is cast to one for the activity call.
                            if (mAdapter != null) {
                                List<LearnTextbookBean> lists = mAdapter.getChoiceBook();
                                if (lists == null || lists.size() == 0) {
                                    Toast.makeText(mContext, "请先选择需要购买的课本", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                LearnTextBookFirmOrderActivity.startActivity(mContext, bean.getTermId(), false, (ArrayList<LearnTextbookBean>) lists);
                            }
                        }
                    });
                } else if (bean.getStatus().equals("2")) { //确认订单
                    if (mStubOneBtn.getParent() == null) {
                        return;
                    }
                    View view = mStubOneBtn.inflate();
                    Button btn = (Button) view.findViewById(R.id.oneBtn);
                    btn.setText("确认订单");
                    btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Confirming an order passes every textbook of the term with true as
                            // the third argument. The buy paths instead pass the user's choice
                            // with false.
                            LearnTextBookFirmOrderActivity.startActivity(mContext, bean.getTermId(), true, (ArrayList<LearnTextbookBean>) bean.getTextbooks());
                        }
                    });

                } else if (bean.getStatus().equals("3")) { //已购买
                    // haveNeedBuy selects the buttons. True gives the two-button stub with a
                    // buy-again mode; false gives the single-button stub, which only posts the
                    // order-list event.
                    boolean isShowBuy = mAdapter.haveNeedBuy();
                    if (isShowBuy) {
                        if (mStubTwoBtn.getParent() == null) {
                            return;
                        }
                        // The two buttons form a two-state toggle driven by their labels. Normally
                        // btnOne reads "已购买，查看订单" and btnTwo reads "再次购买". Pressing btnTwo turns
                        // choice mode on and relabels them "确认购买" and "返回"; pressing "返回" restores
                        // both labels and turns choice mode off.
                        View view = mStubTwoBtn.inflate();
                        Button btnOne = (Button) view.findViewById(R.id.btnOne);
                        btnOne.setText("已购买，查看订单");
                        btnOne.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // btnOne picks its action by its current label, so these strings
                                // must match the labels set in btnTwo's handler exactly, or the
                                // click does nothing.
                                if (btnOne.getText().equals("已购买，查看订单")) {
                                    // The event carries no data. Only subscribers registered for
                                    // this exact tag string receive it.
                                    EventBus.getDefault().post(new LearnTextBookOrderEvent(), "learnService/to_my_textbook_order_list");
                                } else if (btnOne.getText().equals("确认购买")) {
                                    if (mAdapter != null) {
                                        List<LearnTextbookBean> lists = mAdapter.getChoiceBook();
                                        if (lists == null || lists.size() == 0) {
                                            Toast.makeText(mContext, "请先选择需要购买的课本", Toast.LENGTH_SHORT).show();
                                            return;
                                        }
                                        LearnTextBookFirmOrderActivity.startActivity(mContext, bean.getTermId(), false, (ArrayList<LearnTextbookBean>) lists);
                                    }
                                }
                            }
                        });
                        Button btnTwo = (Button) view.findViewById(R.id.btnTwo);
                        btnTwo.setText("再次购买");
                        btnTwo.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (btnTwo.getText().equals("再次购买")) { //显示再次购买的状态
                                    if (mAdapter != null) {
                                        mAdapter.isShowChoice(true);
                                    }
                                    btnOne.setText("确认购买");
                                    btnTwo.setText("返回");
                                } else if (btnTwo.getText().equals("返回")) {
                                    if (mAdapter != null) {
                                        mAdapter.isShowChoice(false);
                                    }
                                    btnOne.setText("已购买，查看订单");
                                    btnTwo.setText("再次购买");
                                }
                            }
                        });

                    } else {
                        if (mStubBtn.getParent() == null) {
                            return;
                        }
                        View view = mStubBtn.inflate();
                        Button btn = (Button) view.findViewById(R.id.btnThree);
                        btn.setText("已购买，查看订单");
                        btn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (btn.getText().equals("已购买，查看订单")) {
                                    EventBus.getDefault().post(new LearnTextBookOrderEvent(), "learnService/to_my_textbook_order_list");
                                }
                            }
                        });
                    }
                }
            }
        }
    }

    /**
     * All data comes from the arguments bean in initData, so nothing is fetched here.
     */
    @Override
    protected void loadData() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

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
    public void setData(Object data) {

    }

}
