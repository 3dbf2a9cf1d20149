/*
 * Binds each micro server menu group in one of two ways. A group with no submenus becomes a single
 * clickable entry; otherwise it shows a title plus a tag cloud of submenu names. Every click posts
 * a CoupleMenuClickEvent on EventBus with the tag "CoupleMenuClick". The event carries either the
 * group's own menu or the tapped submenu.
 */
package com.ixlavia.couple.mvp.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixlavia.couple.R;
import com.ixlavia.couple.database.model.CoupleMicroServerMenu;
import com.ixlavia.couple.database.model.CoupleMicroServerMenus;
import com.ixlavia.couple.mvp.ui.event.CoupleMenuClickEvent;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class CoupleMicroServerAdapter extends
        BaseQuickAdapter<CoupleMicroServerMenus, BaseViewHolder> {
    private LayoutInflater layoutInflater;

    public CoupleMicroServerAdapter(LayoutInflater layoutInflater) {
        // Starts with no data; items arrive through the base adapter.
        super(R.layout.couple_item_micro_server, null);
        this.layoutInflater = layoutInflater;
    }

    @Override
    protected void convert(BaseViewHolder helper, final CoupleMicroServerMenus item) {
        // A null or empty submenu list both lead to the single-entry layout.
        if (item.getMenus() == null || item.getMenus().size() == 0) {
            // setGone with false removes the view and with true shows it.
            helper.setGone(R.id.llHasMenu, false);
            helper.setGone(R.id.rlNoMenu, true);
            // An empty name leaves the TextView's current text unchanged.
            if (!TextUtils.isEmpty(item.getMenu().name)) {
                helper.setText(R.id.tvMenuName2, item.getMenu().name);
            }
            // A new listener is set on each bind, capturing this row's item.
            helper.getView(R.id.rlNoMenu).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(new CoupleMenuClickEvent(item.getMenu()),
                            "CoupleMenuClick");
                }
            });

        } else {
            helper.setGone(R.id.llHasMenu, true);
            helper.setGone(R.id.rlNoMenu, false);
            if (!TextUtils.isEmpty(item.getMenu().name)) {
                helper.setText(R.id.tvMenuName, item.getMenu().name);
            }
            // Names are collected in submenu order, so a tag's position is also its index in
            // item.getMenus().
            List<String> menuNames = new ArrayList<>();
            for (CoupleMicroServerMenu menu : item.getMenus()) {
                menuNames.add(menu.name);
            }

            TagFlowLayout mFlowLayout = ((TagFlowLayout) helper.getView(R.id.flowLayout));
            //标签云添加数据
            mFlowLayout.setAdapter(new TagAdapter<String>(menuNames) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    TextView tv = (TextView) layoutInflater.inflate(R.layout.couple_item_tag,
                            parent, false);
                    tv.setText(s);
                    return tv;
                }
            });
            mFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    // Maps the tapped tag position back to its submenu, and returning true
                    // consumes the click.
                    EventBus.getDefault().post(new CoupleMenuClickEvent(item.getMenus().get(position)), "CoupleMenuClick");
                    return true;
                }
            });
        }
    }
}
