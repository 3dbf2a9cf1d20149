/*
 * Shows a list of cities with alphabetical section headers. Each name is reduced to the pinyin
 * initials of its characters, and a row shows a header letter only if it is the first row with
 * that initial. Rows that are open show a fixed label. The title view is tagged with its position
 * for click handling.
 */
package com.ixlavia.vocational.mvp.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixlavia.vocational.R;
import com.ixlavia.vocational.mvp.model.bean.RegionCityBean;

import net.sourceforge.pinyin4j.PinyinHelper;

public class RegionCityAdapter extends BaseQuickAdapter<RegionCityBean, BaseViewHolder> {

    public RegionCityAdapter() {
        super(R.layout.item_region_city, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, RegionCityBean item) {
        // The initial is compared in lower case. The name must not be empty, or charAt(0) throws.
        char ch = getPinYinHeadChar(item.getName()).toLowerCase().charAt(0);
        int position = helper.getLayoutPosition();

        // Only the first row whose initial matches shows a header. For the names 北京, 上海, 保定 the
        // initials are b, s, b. Row 0 shows "B", and row 2 hides it because row 0 already holds b.
        // This works only if the data is sorted by initial.
        if (position == getPositionForSection(ch)) {
            helper.getView(R.id.catalogArea).setVisibility(View.VISIBLE);
            helper.setText(R.id.catalogArea, "" + getPinYinHeadChar(item.getName()).toUpperCase().charAt(0));
        } else {
            helper.getView(R.id.catalogArea).setVisibility(View.GONE);
        }

        if (item.getIs_open() == 1) {
            helper.setText(R.id.titleAreaOpen, "已开通");
        } else {
            helper.setText(R.id.titleAreaOpen, "");
        }
        // The position is stored as a tag so a click handler can read which row was tapped.
        helper.getView(R.id.titleArea).setTag(position);
        helper.setText(R.id.titleArea, item.getName());
    }

    /**
     * Returns the first index whose lower-case initial equals the given character code, or -1 if
     * there is none. It runs a linear scan over all the data on each call, so each bind costs
     * O(n).
     */
    public int getPositionForSection(int section) {
        for (int i = 0; i < getData().size(); i++) {
            String sortStr = getPinYinHeadChar(getData().get(i).getName()).toLowerCase();
            char firstChar = sortStr.charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 汉字转换为汉语拼音首字母，其他字符不变
     *
     * @param chines 汉字
     * @return 拼音
     */
    private static String getPinYinHeadChar(String chines) {
        StringBuilder pinyinName = new StringBuilder();
        for (int i = 0; i < chines.length(); i++) {
            char ch = chines.charAt(i);
            // For a Chinese character, pinyin4j returns all its readings, and only the first
            // letter of the first reading is kept. Any other character gets null and is appended
            // unchanged.
            String[] pingYinArray = PinyinHelper.toHanyuPinyinStringArray(ch);
            if (pingYinArray != null) {
                pinyinName.append(pingYinArray[0].charAt(0));
            } else {
                pinyinName.append(ch);
            }
        }
        return pinyinName.toString();
    }
}
