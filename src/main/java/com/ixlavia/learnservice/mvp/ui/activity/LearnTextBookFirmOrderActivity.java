/*
 * Confirms a textbook order. The launcher passes the term, a list of books and a confirm-only
 * flag, and takes the student id from the shared LearnServiceConstants.LEARN_STUDENT_ID. initData
 * lists the books, sums their prices and asks the presenter for addresses. haveAddress then picks
 * the default address, and initHaveAddress shows it, sets addressId and requests postage, whose
 * result havePostage turns into freight and total. The pay and confirm buttons need addressId and
 * booksId set by those earlier steps; their results come back through havePay and isConfirmOrder.
 * Address changes made on the address screen arrive as tagged EventBus events and go through the
 * same initHaveAddress path.
 */
package com.ixlavia.learnservice.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixlavia.commonres.CustomLoadMoreView;
import com.ixlavia.commonres.SpaceItemDecoration;
import com.ixlavia.commonsdk.core.BaseActivity;
import com.ixlavia.commonsdk.util.NumRegexUtils;
import com.ixlavia.learnservice.R;
import com.ixlavia.learnservice.R2;
import com.ixlavia.learnservice.app.LearnServiceConstants;
import com.ixlavia.learnservice.di.component.DaggerLearnTextBookFirmOrderComponent;
import com.ixlavia.learnservice.di.module.LearnTextBookFirmOrderModule;
import com.ixlavia.learnservice.mvp.contract.LearnTextBookFirmOrderContract;
import com.ixlavia.learnservice.mvp.model.bean.LearnAddressDataBean;
import com.ixlavia.learnservice.mvp.model.bean.LearnAddressGsonBean;
import com.ixlavia.learnservice.mvp.model.bean.LearnPostageBean;
import com.ixlavia.learnservice.mvp.model.bean.LearnTextbookBean;
import com.ixlavia.learnservice.mvp.presenter.LearnTextBookFirmOrderPresenter;
import com.ixlavia.learnservice.mvp.ui.adapter.LearnTextBookOrderAdapter;
import com.ixlavia.learnservice.mvp.ui.event.LearnChangeAddressEvent;
import com.ixlavia.learnservice.mvp.ui.event.LearnRefreshTextBookEvent;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.jess.arms.di.component.AppComponent;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class LearnTextBookFirmOrderActivity extends BaseActivity<LearnTextBookFirmOrderPresenter> implements LearnTextBookFirmOrderContract.View {

    public static final String EXTRA_LEARN_TERM_ID = "termId";
    public static final String EXTRA_LEARN_STUDENT_ID = "studentId";
    public static final String EXTRA_LEARN_IS_CONFIRM = "isConfirm";
    public static final String EXTRA_LEARN_BOOKS = "books";
    /**
     * Copied from the launch extras, which take it from the shared static at launch time rather
     * than from the caller.
     */
    private String studentId;
    private String termId;
    /**
     * Set only in initHaveAddress from the displayed address; until then postage, pay and confirm
     * are not sent.
     */
    private String addressId;
    /**
     * Running sum of the numeric book prices, later reused as the base for the order total.
     */
    private double booksPrice;
    /**
     * Book ids in list order; stays null when no books were passed, which blocks postage, pay and
     * confirm.
     */
    private String[] booksId;
    @BindView(R2.id.titlebar)
    CommonTitleBar mTitlebar;
    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R2.id.goods_num)
    TextView mGoodsNum;
    @BindView(R2.id.goods_price)
    TextView mGoodsPrice;
    @BindView(R2.id.freight_price)
    TextView mFreightPrice;
    @BindView(R2.id.total)
    TextView mTotal;
    @BindView(R2.id.pay_layout)
    LinearLayout mPayLayout;
    @BindView(R2.id.stub_no_address)
    ViewStub mStubNoAddress;
    @BindView(R2.id.stub_have_address)
    ViewStub mStubHaveAddress;
    @BindView(R2.id.scrollview)
    NestedScrollView mScrollview;
    @BindView(R2.id.confirmBtn)
    Button mConfirmBtn;
    @BindView(R2.id.payBtn)
    Button mPayBtn;
    /**
     * Holds the view inflated from mStubHaveAddress; a ViewStub inflates only once, so later
     * address updates reuse this reference.
     */
    private View haveAddress;

    /**
     * isConfirm switches the screen from paying to only confirming the delivery address.
     */
    public static void startActivity(Context context, String termId, boolean isConfirm, ArrayList<LearnTextbookBean> books) {
        Intent intent = new Intent(context, LearnTextBookFirmOrderActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_LEARN_TERM_ID, termId);
        bundle.putBoolean(EXTRA_LEARN_IS_CONFIRM, isConfirm);
        bundle.putString(EXTRA_LEARN_STUDENT_ID, LearnServiceConstants.LEARN_STUDENT_ID);
        bundle.putParcelableArrayList(EXTRA_LEARN_BOOKS, books);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerLearnTextBookFirmOrderComponent //如找不到该类,请执行一次make project操作
                .builder()
                .appComponent(appComponent)
                .learnTextBookFirmOrderModule(new LearnTextBookFirmOrderModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.learn_activity_learn_text_book_firm_order;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mTitlebar.setListener((view, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });
        LearnTextBookOrderAdapter adapter = new LearnTextBookOrderAdapter(this);
        // Turns off the list's own nested scrolling so it scrolls together with the surrounding
        // NestedScrollView.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(24));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setEmptyView(View.inflate(this, R.layout.learn_empty_icom_view, null));
        mRecyclerView.setAdapter(adapter);
        if (getIntent().getExtras() != null) {
            studentId = getIntent().getExtras().getString(EXTRA_LEARN_STUDENT_ID);
            termId = getIntent().getExtras().getString(EXTRA_LEARN_TERM_ID);
            boolean isConfirm = getIntent().getExtras().getBoolean(EXTRA_LEARN_IS_CONFIRM);
            // Confirm mode hides the price and pay row and shows only the confirm button.
            if (isConfirm){
                mPayLayout.setVisibility(View.GONE);
                mConfirmBtn.setVisibility(View.VISIBLE);
            }
            List<LearnTextbookBean> booksBean = getIntent().getExtras().getParcelableArrayList(EXTRA_LEARN_BOOKS);
            // A missing or empty list skips the counters entirely, leaving booksId null and
            // booksPrice at 0.
            if (booksBean != null && booksBean.size() != 0){
                booksId = new String[booksBean.size()];
                for (int i = 0 ; i < booksBean.size() ; i++){
                    booksId[i] = booksBean.get(i).getTextbookId();
                    // Prices that NumRegexUtils.isNumber rejects are left out of the sum but their
                    // books still count; for example "12.5" and "20" give 32.5, shown as "¥32.5".
                    if (NumRegexUtils.isNumber(booksBean.get(i).getPrice())){
                        booksPrice = sum(booksPrice,Double.parseDouble(booksBean.get(i).getPrice()));
                    }
                }
                adapter.setNewData(booksBean);
                mGoodsNum.setText("共" + booksBean.size() + "件商品，小计：");
                mGoodsPrice.setText("¥" + Double.toString(booksPrice));
            }
        }
        // Address loading needs a student id; without one no address, postage or total is ever
        // shown.
        if (!TextUtils.isEmpty(studentId) && mPresenter != null){
            mPresenter.loadAddress(studentId);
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
        disPlayGeneralMsg(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {

    }

    @Override
    public void killMyself() {
        finish();
    }

    /**
     * 提供精确的浮点数运算(加法)方法
     *
     * @param value1 被加数
     * @param value2 加数
     * @return 两个参数的和
     */
    private double sum(double value1,double value2){
        // Going through Double.toString builds each BigDecimal from the shortest decimal form, so
        // 0.1 plus 0.2 returns 0.3 instead of the plain double result 0.30000000000000004.
        BigDecimal b1 = new BigDecimal(Double.toString(value1));
        BigDecimal b2 = new BigDecimal(Double.toString(value2));
        return b1.add(b2).doubleValue();
    }

    /**
     * Single-button dialog that cannot be dismissed by tapping outside; its button opens the
     * address screen.
     */
    private void showResetDialog(){
        final NormalDialog resetDialog = new NormalDialog(this);
        resetDialog.setCanceledOnTouchOutside(false);
        resetDialog.btnNum(1);
        resetDialog.btnText("确定");
        resetDialog.content("请重新完善收货地址").show();
        resetDialog.setOnBtnClickL(new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                LearnAddressActivity.startActivity(LearnTextBookFirmOrderActivity.this, true);
            }
        });
    }

    @Override
    public void havePay(String url) {
        // An empty payment URL is ignored, so nothing visible happens after createOrder in that
        // case.
        if (!TextUtils.isEmpty(url)){
            LearnPayWebActivity.startActivity(this, "缴费", url);
        }
    }

    @Override
    public void isConfirmOrder(boolean confirm) {
        if (confirm){
            disPlayGeneralMsg("确认收货地址成功");
            // Any subscriber on this tag is told to reload its textbook list before this screen
            // closes.
            EventBus.getDefault().post(new LearnRefreshTextBookEvent(), "learnService/update_textbook_list");
            finish();
        }else {
            disPlayGeneralMsg("确认收货地址失败，请重试");
        }
    }

    @Override
    public void haveAddress(LearnAddressGsonBean gsonBean) {
         if (gsonBean == null){
             return;
         }
         List<LearnAddressDataBean> dataList = gsonBean.getAddressList();
         if (dataList == null || dataList.size() == 0){
             // After inflation the stub has no parent, so a repeated empty result returns here
             // without touching the views again.
             if (mStubNoAddress.getParent() == null){
                 return;
             }
             // Inflation replaces the stub with its layout; tapping that placeholder opens the
             // address screen.
             mStubNoAddress.inflate().setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View v) {
                     LearnAddressActivity.startActivity(LearnTextBookFirmOrderActivity.this, true);
                 }
             });
             // Once inflated, a ViewStub passes setVisibility on to the inflated view.
             mStubNoAddress.setVisibility(View.VISIBLE);
         }else {
             LearnAddressDataBean dataBean = null;
             // Only an address flagged as default is used; if none is flagged, dataBean stays null
             // and initHaveAddress shows the view without filling it or setting addressId.
             for (LearnAddressDataBean bean : dataList){
                 if (bean.isDefaultAddress()){
                     dataBean = bean;
                     break;
                 }
             }
             initHaveAddress(dataBean);
         }
    }

    @Override
    public void havePostage(LearnPostageBean postageBean) {
        if (postageBean == null){
            return;
        }
        // Freight text is shown whenever it is non-empty, but the total is only computed when the
        // freight is numeric.
        if (!TextUtils.isEmpty(postageBean.getFeight())){
            mFreightPrice.setText("¥" + postageBean.getFeight());
        }
        if (NumRegexUtils.isNumber(postageBean.getFeight())){
            // For example, books at 32.5 and freight "8" give a total shown as "¥40.5".
            double total = sum(booksPrice, Double.parseDouble(postageBean.getFeight()));
            mTotal.setText("¥" + Double.toString(total));
        }
    }

    @Override
    public void getError(String msg) {
        disPlayFailMsg(msg);
    }

    private void toPostage(){
        // Postage needs a student, a chosen address and at least one book, matching what
        // getPostage is given.
        if (!TextUtils.isEmpty(studentId) && !TextUtils.isEmpty(addressId)){
            if (booksId != null && booksId.length != 0){
                if (mPresenter != null){
                    mPresenter.getPostage(studentId, addressId, booksId);
                }
            }
        }
    }

    private void initHaveAddress(LearnAddressDataBean bean){
        // Inflates on the first call only; every later call reuses haveAddress.
        if (mStubHaveAddress.getParent() != null){
            haveAddress = mStubHaveAddress.inflate();
        }
        // Hides the no-address placeholder whether or not it was inflated, since ViewStub forwards
        // visibility once inflated.
        mStubNoAddress.setVisibility(View.GONE);
        TextView consigneeTv = haveAddress.findViewById(R.id.consignee);
        TextView phoneTv = haveAddress.findViewById(R.id.phone);
        TextView addressTv = haveAddress.findViewById(R.id.address);
        haveAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LearnAddressActivity.startActivity(LearnTextBookFirmOrderActivity.this, true);
            }
        });
        if (bean != null){
            if (!TextUtils.isEmpty(bean.getReceiver())){
                consigneeTv.setText("收货人：" + bean.getReceiver());
            }
            if (!TextUtils.isEmpty(bean.getMobile())){
                phoneTv.setText(bean.getMobile());
            }
            if (!TextUtils.isEmpty(bean.getAddress())){
                addressTv.setText(bean.getAddress());
            }
            mStubHaveAddress.setVisibility(View.VISIBLE);
            // Replaces any earlier address, so postage and later orders follow the most recently
            // shown address.
            addressId = bean.getAddressId();
            // Each new address requests postage again, so freight and total are refreshed on every
            // address change.
            if (!TextUtils.isEmpty(addressId)){
                toPostage();
            }
            // If the province, city or area code is missing, the user is asked to complete the
            // address; postage has already been requested before this check.
            if (TextUtils.isEmpty(bean.getProvinceCode()) || TextUtils.isEmpty(bean.getCityCode()) || TextUtils.isEmpty(bean.getAreaCode())){
                showResetDialog();
            }
        }
    }

    @OnClick({R2.id.payBtn, R2.id.confirmBtn})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.payBtn){
            // Only the missing address gets a message; a missing student, term or book list makes
            // the tap do nothing.
            if (TextUtils.isEmpty(addressId)){
                disPlayGeneralMsg("请填写并选择收货地址");
                return;
            }
            if (!TextUtils.isEmpty(studentId) && !TextUtils.isEmpty(termId)){
                if (booksId != null && booksId.length != 0){
                    if (mPresenter != null){
                        mPresenter.createOrder(studentId, termId, addressId, booksId);
                    }
                }
            }
        }else if (view.getId() == R.id.confirmBtn){
            // Confirm checks the same inputs as pay but silently ignores a missing address.
            if (!TextUtils.isEmpty(studentId) && !TextUtils.isEmpty(termId) && !TextUtils.isEmpty(addressId)){
                if (booksId != null && booksId.length != 0){
                    if (mPresenter != null){
                        mPresenter.confirmOrder(studentId, termId, addressId, booksId);
                    }
                }
            }
        }
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * The tag must match the poster's tag exactly. An event carrying an address renders it
     * directly, and one without an address reloads the list from the presenter.
     */
    @Subscriber(tag = "learnService/update_address_oreder")
    private void updateWithTag(LearnChangeAddressEvent event){
        if (event.getBean() != null){
            initHaveAddress(event.getBean());
        }else if (!TextUtils.isEmpty(studentId) && mPresenter != null){
            mPresenter.loadAddress(studentId);
        }
    }
}
