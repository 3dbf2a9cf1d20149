/*
 * Lets the user add a new delivery address or edit one passed in, choosing the region with a
 * three-level province, city and area picker. initData fills the form from the incoming bean,
 * where null means add mode, then builds the picker and asks the presenter for all areas. The
 * presenter answers through addCityData, which turns the nested maps into name lists and code
 * lists that the picker and its listener share by index. save validates the input and sends either
 * an update or an add. addressUpdateOrAddSuccess then posts a list-refresh event and closes the
 * screen.
 */
package com.ixlavia.learnservice.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.RegexUtils;
import com.ixlavia.commonsdk.core.BaseActivity;
import com.ixlavia.learnservice.R;
import com.ixlavia.learnservice.R2;
import com.ixlavia.learnservice.app.LearnServiceConstants;
import com.ixlavia.learnservice.di.component.DaggerLearnEditAddressComponent;
import com.ixlavia.learnservice.di.module.LearnEditAddressModule;
import com.ixlavia.learnservice.mvp.contract.LearnEditAddressContract;
import com.ixlavia.learnservice.mvp.model.bean.LearnAddressAreaBean;
import com.ixlavia.learnservice.mvp.model.bean.LearnAddressCityBean;
import com.ixlavia.learnservice.mvp.model.bean.LearnAddressDataBean;
import com.ixlavia.learnservice.mvp.presenter.LearnEditAddressPresenter;
import com.ixlavia.learnservice.mvp.ui.event.LearnNewAddressEvent;
import com.jess.arms.di.component.AppComponent;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.Map;

import org.simple.eventbus.EventBus;

public class LearnEditAddressActivity extends BaseActivity<LearnEditAddressPresenter> implements LearnEditAddressContract.View {

    /**
     * This key is shared by startActivity and initData.
     */
    public static final String EXTRA_LEARN_ADDRESS_DATA_BEAN = "learnAddressDataBean";

    /**
     * Passing a null bean opens the screen in add mode.
     */
    public static void startActivity(Context context, LearnAddressDataBean bean) {
        Intent intent = new Intent(context, LearnEditAddressActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable(EXTRA_LEARN_ADDRESS_DATA_BEAN, bean);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @BindView(R2.id.titlebar)
    CommonTitleBar mTitlebar;
    @BindView(R2.id.edtName)
    EditText mEdtName;
    @BindView(R2.id.edtPhone)
    EditText mEdtPhone;
    @BindView(R2.id.txtArea)
    TextView mTxtArea;
    @BindView(R2.id.layoutArea)
    LinearLayout mLayoutArea;
    @BindView(R2.id.edtStreet)
    EditText mEdtStreet;

    /**
     * A null value means add mode; otherwise save uses this bean's address id for the update.
     */
    private LearnAddressDataBean bean;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the component with this activity as the contract view and injects mPresenter.
        DaggerLearnEditAddressComponent.builder()
                .appComponent(appComponent)
                .learnEditAddressModule(new LearnEditAddressModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.learn_activity_learn_edit_address;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        bean = getIntent().getParcelableExtra(EXTRA_LEARN_ADDRESS_DATA_BEAN);
        if (bean == null) {
            mTitlebar.getCenterTextView().setText(getString(R.string.learn_address_add));
        } else {
            //数据回显
            mEdtName.setText(bean.getReceiver());
            mEdtPhone.setText(bean.getMobile());
            // Only the highest non-empty level decides which codes are restored. If the province
            // is empty but the city and area are set, only the city and area codes are kept,
            // provinceStringCode stays null, and the area shows city+area joined with no space.
            if (!TextUtils.isEmpty(bean.getProvince())) {
                provinceStringCode = bean.getProvinceCode();
                cityStringCode = bean.getCityCode();
                areaStringCode = bean.getAreaCode();
                mTxtArea.setText(bean.getProvince() + bean.getCity() + bean.getArea());
            } else if (!TextUtils.isEmpty(bean.getCity())) {
                mTxtArea.setText(bean.getCity() + bean.getArea());
                cityStringCode = bean.getCityCode();
                areaStringCode = bean.getAreaCode();
            } else if (!TextUtils.isEmpty(bean.getArea())) {
                mTxtArea.setText(bean.getArea());
                areaStringCode = bean.getAreaCode();
            }
            mEdtStreet.setText(bean.getAddress());
        }
        // The right-side text action is the save button.
        mTitlebar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                    finish();
                } else if (action == CommonTitleBar.ACTION_RIGHT_TEXT) {
                    //保存
                    save();
                }
            }
        });
        // The lists are created before the picker is built and before the area query runs, because
        // addCityData appends into them.
        options1Items = new ArrayList<>();
        options2Items = new ArrayList<>();
        options3Items = new ArrayList<>();
        provinceCode = new ArrayList<>();
        cityCode = new ArrayList<>();
        areaCode = new ArrayList<>();
        // The three positions index the name lists and the code lists in the same way. For
        // example, selecting 2, 0, 1 reads options3Items.get(2).get(0).get(1) for the area name
        // and areaCode.get(2).get(0).get(1) for its code.
        pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                provinceText = options1Items.get(options1);
                cityText = options2Items.get(options1).get(option2);
                distText = options3Items.get(options1).get(option2).get(options3);

                provinceStringCode = provinceCode.get(options1);
                cityStringCode = cityCode.get(options1).get(option2);
                areaStringCode = areaCode.get(options1).get(option2).get(options3);

                // Picked levels are joined with spaces and end with a trailing space. This
                // replaces any echoed text, and save only checks that the text is non-empty.
                mTxtArea.setText(provinceText + " " + cityText + " " + distText + " ");
            }
        })
                .setTitleText("选择城市")
                .build();
        // With no presenter, no areas are loaded and the picker stays empty.
        if (mPresenter != null) {
            mPresenter.queryAllArea(LearnServiceConstants.LEARN_STUDENT_ID);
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
    public void showMessage(String message) {
        disPlayGeneralMsg(message);
    }

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void killMyself() {

    }

    private OptionsPickerView pvOptions;
    /**
     * options2Items.get(p) holds the cities of province p, and options3Items.get(p).get(c) holds
     * the areas of city c. provinceCode, cityCode and areaCode mirror these lists index by index,
     * and the listener relies on that.
     */
    private ArrayList<String> options1Items;
    private ArrayList<ArrayList<String>> options2Items;
    private ArrayList<ArrayList<ArrayList<String>>> options3Items;

    private ArrayList<String> provinceCode;
    private ArrayList<ArrayList<String>> cityCode;
    private ArrayList<ArrayList<ArrayList<String>>> areaCode;

    //省级正文
    private String provinceText;
    //市级正文
    private String cityText;
    //区级正文
    private String distText;

    //省级code
    private String provinceStringCode;
    //市级code
    private String cityStringCode;
    //区级code
    private String areaStringCode;

    /**
     * Does nothing until initData has built the picker. Before addCityData runs, the picker opens
     * with no data.
     */
    @OnClick(R2.id.layoutArea)
    public void onViewClicked() {
        if (pvOptions != null)
            pvOptions.show();
    }

    @Override
    public void addressUpdateOrAddSuccess() {
        // Only subscribers registered for the tag "learnService/update_address_list" receive this
        // event.
        EventBus.getDefault().post(new LearnNewAddressEvent(), "learnService/update_address_list");
        finish();
    }

    //加载完省市区后设置数据
    @Override
    public void addCityData(Map<String, LearnAddressCityBean> provinceMap) {
        //设置数据
        if (provinceMap != null && provinceMap.size() > 0) {
            // Provinces follow the map's iteration order. The code and the name are added in the
            // same pass, so their indices stay equal.
            for (Map.Entry<String, LearnAddressCityBean> entry : provinceMap.entrySet()) {
                provinceCode.add(entry.getKey());
                //获取省
                options1Items.add(entry.getValue().getName());

                // When a province has no cities, a single placeholder city with an empty code, an
                // empty name and one empty area is added. This keeps at least one entry at every
                // level for each province.
                Map<String, LearnAddressAreaBean> cities = entry.getValue().getCities();
                ArrayList<String> city_Code = new ArrayList<>();
                //获取城市名
                ArrayList<String> cityNames = new ArrayList<>();
                ArrayList<ArrayList<String>> options3Itemslist = new ArrayList<>();
                // This local areaCode shadows the field; the field is reached as this.areaCode
                // below.
                ArrayList<ArrayList<String>> areaCode = new ArrayList<>();
                if (cities != null && cities.size() > 0) {
                    for (Map.Entry<String, LearnAddressAreaBean> cityCode : cities.entrySet()) {
                        city_Code.add(cityCode.getKey());

                        cityNames.add(cityCode.getValue().getName());
                        //获得区级
                        ArrayList<String> provinceNames = new ArrayList<>();
                        ArrayList<String> provinceNamesCode = new ArrayList<>();
                        Map<String, String> area = cityCode.getValue().getAreas();
                        if (area != null && area.size() > 0) {
                            // Each key goes into provinceNames, which becomes the area-code list,
                            // and each value goes into provinceNamesCode, which becomes the
                            // displayed area list.
                            for (Map.Entry<String, String> areaName : area.entrySet()) {
                                //获取区code
                                provinceNames.add(areaName.getKey());
                                //获取区名
                                provinceNamesCode.add(areaName.getValue());
                            }
                        } else {
                            provinceNames.add("");
                            provinceNamesCode.add("");
                        }

                        areaCode.add(provinceNames);
                        options3Itemslist.add(provinceNamesCode);
                    }
                } else {
                    city_Code.add("");
                    //获取城市名
                    cityNames.add("");
                    ArrayList<String> provinceNames = new ArrayList<>();
                    ArrayList<String> provinceNamesCode = new ArrayList<>();
                    provinceNames.add("");
                    provinceNamesCode.add("");
                    areaCode.add(provinceNames);
                    options3Itemslist.add(provinceNamesCode);
                }
                cityCode.add(city_Code);
                //放入市
                options2Items.add(cityNames);

                if (options3Itemslist.size() != 0) {
                    //放入区
                    this.areaCode.add(areaCode);
                    options3Items.add(options3Itemslist);
                }
            }
            // The picker receives only the display lists; the codes are looked up by the same
            // indices in the select listener.
            pvOptions.setPicker(options1Items, options2Items, options3Items);
        }
    }


    /**
     * The checks run in order (phone empty, name, street, phone format, area), and the first
     * failure shows its message and returns. For example, with both the phone and the name empty,
     * only the phone message appears.
     */
    private void save() {
        String name = mEdtName.getText().toString().trim();
        String phone = mEdtPhone.getText().toString().trim();
        String street = mEdtStreet.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            disPlayGeneralMsg("请输入收货人手机号");
            return;
        }
        if (TextUtils.isEmpty(name)) {
            disPlayGeneralMsg("请输入收货人姓名");
            return;
        }
        if (TextUtils.isEmpty(street)) {
            disPlayGeneralMsg("请输入详细地址");
            return;
        }
        if (!RegexUtils.isMobileSimple(phone)) {
            disPlayGeneralMsg("请输入正确格式的手机号");
            return;
        }

        // The area is judged by the shown text, not by the codes. Echoed text from a bean
        // therefore passes even when some codes were left null.
        if (TextUtils.isEmpty(mTxtArea.getText().toString().trim())) {
            disPlayGeneralMsg("请选择所在地区");
            return;
        }

        // In edit mode, an empty address id means no request is sent and no message is shown.
        if (bean != null) {//修改
            if (!TextUtils.isEmpty(bean.getAddressId()) && mPresenter != null) {
                mPresenter.updateAddress(LearnServiceConstants.LEARN_STUDENT_ID, bean.getAddressId(), name, phone, provinceStringCode, cityStringCode, areaStringCode, street);
            }
        } else {
            if (mPresenter != null) {
                mPresenter.addNewAddress(LearnServiceConstants.LEARN_STUDENT_ID, name, phone, provinceStringCode, cityStringCode, areaStringCode, street);
            }
        }
    }
}
