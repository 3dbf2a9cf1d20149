/*
 * Fills one list row per activity item. It sets the title, intro and completion label, picks an
 * icon from TYPE, and uses ACTIVITY_STATUS to set the tip text, colours, visibility, countdown and
 * button style. The library calls convert for each bound row and reuses row views for other items,
 * so each branch sets every property it changes. Taps on the activeDo button go to whatever
 * child-click listener the owner registers on the adapter.
 */
package com.ixlavia.active.mvp.ui.adapter;

import android.graphics.Color;
import android.text.TextUtils;

import cn.iwgang.countdownview.CountdownView;

import com.allen.library.SuperTextView;
import com.blankj.utilcode.constant.TimeConstants;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixlavia.active.R;
import com.ixlavia.active.mvp.model.bean.ActiveMainMineBean;

public class ActiveMainAdapter extends BaseQuickAdapter<ActiveMainMineBean, BaseViewHolder> {
    public ActiveMainAdapter() {
        // Every row uses the act_item_active layout, and the null data list leaves the adapter
        // empty until items are set on it.
        super(R.layout.act_item_active,null);
    }
    @Override
    protected void convert(BaseViewHolder helper, ActiveMainMineBean item) {
        // TextUtils.isEmpty treats null as empty, so a null or empty title writes "" and clears
        // text left by the item that used this row view before.
        if(!TextUtils.isEmpty(item.getTITLE())) {
            helper.setText(R.id.activeTitle, item.getTITLE());
        } else {
            helper.setText(R.id.activeTitle, "");
        }
        if(!TextUtils.isEmpty(item.getINTRO())) {
            helper.setText(R.id.activeContent, item.getINTRO());
        } else {
            helper.setText(R.id.activeContent, "");
        }
        // Whole days between the item's TIME and now: the millisecond difference is divided by the
        // day length with long division, so a time 36 hours away yields 1. The value only feeds
        // the tips text.
        long spanDays = TimeUtils.getTimeSpanByNow(item.getTIME(), TimeConstants.DAY);
        // The getIS_FINISH() value with a fixed suffix appended, e.g. 12 becomes "12人已完成". Status
        // 0 hides this label.
        String activeNum = item.getIS_FINISH()+"人已完成";
        helper.setText(R.id.activeNum, activeNum);
        CountdownView activeTime = helper.getView(R.id.activeTime);
        SuperTextView superTextView = helper.getView(R.id.activeDo);
        // The same span in milliseconds, parsed through a Date. It is the starting duration handed
        // to the countdown view.
        long spanMillis =  TimeUtils.getTimeSpanByNow(TimeUtils.string2Date(item.getTIME()),TimeConstants.MSEC);
        // activity type: 7 daily, 3 form, 8 group, 9 live
        switch (item.getTYPE()){
            // Status 0 selects the "_n" icon variant and any other status the plain one. A TYPE
            // other than 7, 3, 8 or 9 sets no icon.
            case 7:
                if(item.getACTIVITY_STATUS()==0){
                    helper.setImageResource(R.id.activeIcon,R.mipmap.act_icon_daily_n);
                }else{
                    helper.setImageResource(R.id.activeIcon,R.mipmap.act_icon_daily);
                }
                break;
            case 3:
                if(item.getACTIVITY_STATUS()==0){
                    helper.setImageResource(R.id.activeIcon,R.mipmap.act_icon_form_n);
                }else{
                    helper.setImageResource(R.id.activeIcon,R.mipmap.act_icon_form);
                }
                break;
            case 8:
                if(item.getACTIVITY_STATUS()==0){
                    helper.setImageResource(R.id.activeIcon,R.mipmap.act_icon_active_group_n);
                }else{
                    helper.setImageResource(R.id.activeIcon,R.mipmap.act_icon_active_group);
                }
                break;
            case 9:
                if(item.getACTIVITY_STATUS()==0){
                    helper.setImageResource(R.id.activeIcon,R.mipmap.act_live_icon_n);
                }else{
                    helper.setImageResource(R.id.activeIcon,R.mipmap.act_live_icon);
                }
                break;
        }
        // activity status: 0 not started, 1 in progress, 2 overdue
        switch (item.getACTIVITY_STATUS()){
            // Status 0 and 1 both show the time layout and start the countdown from spanMillis.
            // They differ only in tip text, colours and whether the completion label is visible.
            // Any other status value touches none of these views.
            case 0:
                helper.setText(R.id.activeTips,"未开始\n距开始\n"+spanDays+"天");
                helper.setText(R.id.activeTimeTip,"距开始：");
                helper.setTextColor(R.id.activeTips, Color.parseColor("#9B9B9B"));
                helper.setTextColor(R.id.activeTitle, Color.parseColor("#9B9B9B"));
                helper.setVisible(R.id.activeNum,false);
                helper.setVisible(R.id.timeLayout,true);
                activeTime.start(spanMillis);

                superTextView.setCenterString("暂未开始");
                superTextView.setShapeSelectorNormalColor(Color.parseColor("#9B9B9B"))
                        .setShapeSelectorPressedColor(Color.parseColor("#9B9B9B"))
                        .useShape();
                break;
            case 1:
                helper.setText(R.id.activeTips,"进行中\n距结束\n"+spanDays+"天");
                helper.setText(R.id.activeTimeTip,"距结束：");
                helper.setTextColor(R.id.activeTips, Color.parseColor("#027FFE"));
                helper.setTextColor(R.id.activeTitle, Color.parseColor("#333333"));
                helper.setVisible(R.id.activeNum,true);
                helper.setVisible(R.id.timeLayout,true);
                activeTime.start(spanMillis);

                superTextView.setCenterString("立即参加");
                superTextView.setShapeSelectorNormalColor(Color.parseColor("#027FFE"))
                        .setShapeSelectorPressedColor(Color.parseColor("#027FFE"))
                        .useShape();
                break;
            case 2:
                helper.setText(R.id.activeTips,"已逾期\n"+spanDays+"天");
                helper.setTextColor(R.id.activeTips, Color.parseColor("#F43030"));
                helper.setTextColor(R.id.activeTitle, Color.parseColor("#333333"));
                helper.setVisible(R.id.activeNum,true);
                helper.setVisible(R.id.timeLayout,false);

                superTextView.setCenterString("立即完成");
                superTextView.setShapeSelectorNormalColor(Color.parseColor("#FF6666"))
                        .setShapeSelectorPressedColor(Color.parseColor("#FF6666"))
                        .useShape();
                break;
        }

        // Registers the button as a child-click target, so taps on it reach the adapter's
        // item-child listener rather than the row's item click.
        helper.addOnClickListener(R.id.activeDo);
    }
}
