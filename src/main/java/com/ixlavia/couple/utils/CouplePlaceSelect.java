/*
 * Builds a province/city/district picker from the bundled city.json asset. The constructor parses
 * the JSON into three parallel lists and creates the picker. Its callback writes a formatted place
 * name into the given TextView and posts a CouplePlaceSelectEvent tagged "CouplePlaceSelect". The
 * count string decides how many wheels setPicker shows. If reading or parsing fails, pvOptions
 * stays null, so showDialog does nothing and a later setPicker call would fail.
 */
package com.ixlavia.couple.utils;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.ixlavia.couple.mvp.model.bean.CoupleCityBean;
import com.ixlavia.couple.mvp.model.bean.CoupleDistrictBean;
import com.ixlavia.couple.mvp.model.bean.CoupleProvinceBean;
import com.ixlavia.couple.mvp.model.bean.CoupleRegionBean;
import com.ixlavia.couple.mvp.ui.event.CouplePlaceSelectEvent;
import com.google.gson.Gson;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class CouplePlaceSelect {

    private Context mContext;

    private TextView tvCity;

    /**
     * count holds "1", "2" or "3" for the number of wheels. The three texts keep the last
     * selection.
     */
    private String provinceText,cityText,districtText,count;

    private OptionsPickerView pvOptions;

    /**
     * 解析json需要
     * */
    private List<String> options1Items = new ArrayList<>();
    /**
     * options2Items.get(p) holds the city names for a province, and options3Items.get(p).get(c)
     * holds the district names for a city.
     */
    private List<List<String>> options2Items = new ArrayList<>();
    private List<List<List<String>>> options3Items = new ArrayList<>();

    public CouplePlaceSelect(Context context, TextView tvCity,String count) {
        mContext = context;
        this.tvCity = tvCity;
        this.count = count;
        initJsonData();
    }

    /**
     * Reads the whole asset into a string and lets Gson map it onto CoupleRegionBean. The picker
     * is only built when parsing returns a non-null result.
     */
    private void initJsonData() {//解析数据
        try {
            StringBuffer sb = new StringBuffer();
            InputStream is = mContext.getAssets().open("city.json");
            int len = -1;
            // The buffer is sized to the stream's reported available bytes. Each chunk read is
            // decoded as UTF-8 and appended.
            byte[] buf = new byte[is.available()];
            while ((len = is.read(buf)) != -1) {
                sb.append(new String(buf, 0, len, "UTF-8"));
            }
            is.close();
            CoupleRegionBean citys = new Gson().fromJson(sb.toString(), CoupleRegionBean.class);
            if (citys != null) {
                initCity(citys);
                /**
                 * 自定义title
                 * */
                pvOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        provinceText = options1Items.get(options1);
                        cityText = options2Items.get(options1).get(options2);
                        districtText = options3Items.get(options1).get(options2).get(options3);

                        // Municipalities show only the province and city. Hong Kong and Macau get
                        // the 特别行政区 suffix, Taiwan gets 省, and every other province shows province
                        // 省, city 市 and district. For example, 广东, 广州 and 天河 display as "广东省 广州市
                        // 天河".
                        if (provinceText.equals("北京") || provinceText.equals("天津") || provinceText.equals("上海")
                                || provinceText.equals("重庆")) {
                            tvCity.setText(provinceText + "市 " + cityText);
                        } else if (provinceText.equals("香港") || provinceText.equals("澳门")) {
                            tvCity.setText(provinceText + "特别行政区 " + cityText);
                        } else if (provinceText.equals("台湾")) {
                            tvCity.setText(provinceText + "省 " + cityText);
                        } else {
                            tvCity.setText(provinceText + "省 " + cityText + "市 " + districtText);
                        }
                        // The event always appends 省 and 市, whatever label was shown above.
                        // Subscribers must listen on the "CouplePlaceSelect" tag to receive it.
                        EventBus.getDefault().post(new CouplePlaceSelectEvent(provinceText + "省", cityText + "市", districtText), "CouplePlaceSelect");
                    }
                })
                        .setTitleText("选择城市")
                        .build();
                setPicker(count);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 解析数据
     * */
    private void initCity(CoupleRegionBean citys) {
        // Every province is added to the first wheel. A province without cities adds nothing to
        // the second or third lists.
        List<CoupleProvinceBean> city_list = citys.getCitylist();

        for (int fi = 0; fi < city_list.size(); fi++) {
            //遍历省份
            options1Items.add(city_list.get(fi).getP());
            List<CoupleCityBean> list_city = city_list.get(fi).getC();
            if (list_city == null || list_city.size() == 0) {
                continue;
            } else {
                //该省份对应地级市集合
                List<String> cities = new ArrayList<>();
                //该省份所有城市对应的地区集合
                List<List<String>> district = new ArrayList<>();
                for (int si = 0; si < list_city.size(); si++) {
                    //添加城市名称
                    cities.add(list_city.get(si).getN());
                    //遍历该城市的所有地区
                    List<CoupleDistrictBean> list_district = list_city.get(si).getA();
                    //该城市对应地区所有数据
                    List<String> city_area = new ArrayList<>();
                    if (list_district == null || list_district.size() == 0) {
                        // A city with no districts gets one empty entry, so its third-wheel list
                        // is never empty.
                        city_area.add("");
                    } else {
                        for (int ei = 0; ei < list_district.size(); ei++) {
                            //遍历该城市下的所有区/县
                            city_area.add(list_district.get(ei).getS());
                        }
                    }
                    district.add(city_area);
                }
                options2Items.add(cities);
                // Every city adds one list to district, so this check only stays false when the
                // province has at least one city, and the district list is always appended here.
                if (district.size() == 0) {
                    continue;
                } else {
                    options3Items.add(district);
                }

            }

        }
    }

    /**
     * Only "1", "2" and "3" configure the wheels; any other value leaves the picker unchanged.
     * Index 1 preselects the second entry on each wheel.
     */
    public void setPicker(String count) {
        this.count = count;
        if (count.equals("1")) {
            //一级选择器
            pvOptions.setPicker(options1Items);
            pvOptions.setSelectOptions(1);
        } else if (count.equals("2")) {
            //二级选择器
            pvOptions.setPicker(options1Items, options2Items);
            pvOptions.setSelectOptions(1, 1);
        } else if (count.equals("3")) {
            //三级选择器
            pvOptions.setPicker(options1Items, options2Items, options3Items);
            pvOptions.setSelectOptions(1, 1, 1);
        }
    }

    public void showDialog() {
        if (pvOptions != null) {
            pvOptions.show();
        }

    }
}
