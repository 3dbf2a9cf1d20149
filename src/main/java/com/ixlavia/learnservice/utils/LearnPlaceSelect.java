/*
 * Loads a province, city and district list from the bundled city.json asset, flattens it into
 * three parallel lists indexed by picker position, and builds an options picker over one, two or
 * three of those levels. All loading and building runs in the constructor, so showDialog can be
 * called right after. On a selection, the listener turns the chosen positions back into names,
 * writes a formatted place into the given TextView and posts the three names on EventBus under the
 * tag LearnPlaceSelect. If the asset cannot be read or parsed, no picker is built and showDialog
 * does nothing.
 */
package com.ixlavia.learnservice.utils;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.ixlavia.learnservice.mvp.model.bean.LearnCityBean;
import com.ixlavia.learnservice.mvp.model.bean.LearnDistrictBean;
import com.ixlavia.learnservice.mvp.model.bean.LearnProvinceBean;
import com.ixlavia.learnservice.mvp.model.bean.LearnRegionBean;
import com.ixlavia.learnservice.mvp.ui.event.LearnPlaceSelectEvent;
import com.google.gson.Gson;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.simple.eventbus.EventBus;

public class LearnPlaceSelect {

    private Context mContext;
    private OptionsPickerView pvOptions;

    /**
     * options1Items holds province i at position i, options2Items at i holds that province's city
     * names, and options3Items at i and j holds the district names of city j; the picker's
     * positions index these lists directly.
     */
    private List<String> options1Items = new ArrayList<>();
    private List<List<String>> options2Items = new ArrayList<>();
    private List<List<List<String>>> options3Items = new ArrayList<>();
    private String provinceText, cityText, districtText;
    private TextView tvCity;
    /**
     * Number of linked levels as text, "1", "2" or "3"; other values leave the picker without
     * data.
     */
    private String count;

    public LearnPlaceSelect(Context mContext, TextView tvCity, String count) {
        this.mContext = mContext;
        this.tvCity = tvCity;
        this.count = count;
        initJsonData();
    }

    private void initJsonData() {//解析数据
        try {
            StringBuffer sb = new StringBuffer();
            InputStream is = mContext.getAssets().open("city.json");

            int len;
            // The buffer is sized from available(); the loop still appends further chunks if a
            // read returns fewer bytes.
            byte[] buf = new byte[is.available()];
            while ((len = is.read(buf)) != -1) {
                sb.append(new String(buf, 0, len, "UTF-8"));
            }
            is.close();

            Gson gson = new Gson();
            LearnRegionBean region = gson.fromJson(sb.toString(), LearnRegionBean.class);
            // A null result (for example from empty input) skips building the picker, leaving
            // pvOptions null.
            if (region != null) {
                initCity(region);

                pvOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        provinceText = options1Items.get(options1);
                        // Every province has at least one city and every city at least one
                        // district entry, so these lookups find an element at every position in
                        // the three lists.
                        cityText = options2Items.get(options1).get(options2);
                        districtText = options3Items.get(options1).get(options2).get(options3);

                        //直辖市
                        if (provinceText.equals("北京") || provinceText.equals("天津") ||
                                provinceText.equals("上海") || provinceText.equals("重庆")) {
                            // For the four municipalities the text is the province name with a
                            // city suffix followed by the city, and the district is left out.
                            tvCity.setText(provinceText + "市 " + cityText);
                        } else if (provinceText.equals("香港") || provinceText.equals("澳门")) { //特别行政区
                            tvCity.setText(provinceText + "特别行政区 " + cityText);
                        } else if (provinceText.equals("台湾")) { //台湾地区
                            tvCity.setText(provinceText + " " + cityText);
                        } else {
                            // In the general case the text is province plus province suffix, city
                            // plus city suffix, then district.
                            tvCity.setText(provinceText + "省 " + cityText + "市 " + districtText);
                        }
                        // The event carries all three names, including the district even where the
                        // text left it out; subscribers must use the same tag to receive it.
                        EventBus.getDefault().post(new LearnPlaceSelectEvent(provinceText, cityText, districtText), "LearnPlaceSelect");
                    }
                })
                        .setTitleText("选择城市")
                        .build();
                // Loads the lists into the picker at the level count given to the constructor.
                setPicker(count);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void initCity(LearnRegionBean region) {//添加城市数据
        List<LearnProvinceBean> provinceList = region.getCitylist();

        //  选项1
        for (int i = 0; i < provinceList.size(); i++) {//遍历省份
            options1Items.add(provinceList.get(i).getP());

            // Province names come from getP, city names from getN and district names from getS.
            List<LearnCityBean> city = provinceList.get(i).getC(); //该省的城市列表（第二级）
            // A province without cities gets one empty city with one empty district, so the three
            // lists stay parallel; cityText and districtText are then "".
            if (city == null || city.size() == 0) {
                options2Items.add(Collections.singletonList(""));
                options3Items.add(Collections.singletonList(Collections.singletonList("")));
                continue;
            }
            List<String> cityList = new ArrayList<>();//该省的城市列表（第二级）
            List<List<String>> areaList_options2 = new ArrayList<>();//该省所有城市的地区列表（第三级）

            for (int c = 0; c < city.size(); c++) {
                cityList.add(city.get(c).getN());

                List<LearnDistrictBean> areaWarpList = city.get(c).getA();

                //该城市的所有地区列表
                List<String> areaList = new ArrayList<>();

                // A city without districts gets a single empty district, keeping each city's
                // third-level list non-empty.
                if (areaWarpList == null || areaWarpList.size() == 0) {
                    areaList.add("");
                } else {
                    for (int d = 0; d < areaWarpList.size(); d++) {//该城市对应地区所有数据
                        areaList.add(areaWarpList.get(d).getS());
                    }
                }
                areaList_options2.add(areaList);
            }
            options2Items.add(cityList);

            // At this point the province has at least one city and each city added one list, so
            // this is never empty and options3Items stays parallel to options2Items.
            if(areaList_options2.size()!=0) {
                options3Items.add(areaList_options2);
            }

        }
    }

    /**
     * @param count 类型  1、一级联动 2、二级联动 3、三级联动
     */
    public void setPicker(String count) {
        // Can be called again later to switch the number of levels on the built picker.
        this.count = count;
        if (count.equals("1")) { //1
            pvOptions.setPicker(options1Items);
            // Position 1 preselects the second entry of each level, not the first.
            pvOptions.setSelectOptions(1);
        } else if (count.equals("2")) { //2
            pvOptions.setPicker(options1Items, options2Items);
            pvOptions.setSelectOptions(1, 1);
        } else if (count.equals("3")) { //3
            pvOptions.setPicker(options1Items, options2Items, options3Items);
            pvOptions.setSelectOptions(1, 1, 1);
        }
    }


    /**
     * Does nothing when loading failed and no picker was built.
     */
    public void showDialog() {
        if (pvOptions != null) {
            pvOptions.show();
        }
    }


}
