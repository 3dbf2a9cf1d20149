/*
 * Binds notice rows: the theme, type and creation time are copied as text, an overlay view is
 * shown or hidden from the enabled flag, and the type label picks a matching background, icon and
 * text colour. The adapter starts with null data, so its rows come from data set later through the
 * base adapter.
 */
package com.ixlavia.learnservice.mvp.ui.adapter;

import android.graphics.Color;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixlavia.learnservice.R;
import com.ixlavia.learnservice.mvp.model.bean.LearnStudyNoticeContentBean;

public class LearnStudyNoticeAdapter extends BaseQuickAdapter<LearnStudyNoticeContentBean, BaseViewHolder> {


    /**
     * Only the single notice layout is used; no initial list is given.
     */
    public LearnStudyNoticeAdapter() {
        super(R.layout.learn_item_study_notice,null);
    }

    @Override
    protected void convert(BaseViewHolder helper, LearnStudyNoticeContentBean item) {
        helper.setText(R.id.study_msg_name,item.getInfoTheme());
        helper.setText(R.id.study_msg_type,item.getInfoType());
        helper.setText(R.id.study_msg_time,item.getCreatedDt());
        // The overlay shows for any value other than null, empty or "0"; e.g. "1" shows it and "0"
        // hides it.
        String isEnabled = item.getIsEnabled();
        if (TextUtils.isEmpty(isEnabled) || "0".equals(isEnabled)){
            helper.setVisible(R.id.view_transparency,false);
        } else {
            helper.setVisible(R.id.view_transparency,true);
        }
        // The guard keeps a null type out of the switch, where switching on a null String would
        // throw NullPointerException.
        if (!TextUtils.isEmpty(item.getInfoType())){
            switch (item.getInfoType()) {
                // Each case sets the label background, the icon and the label colour together;
                // "教务通知" and "毕业通知" share the blue background and colour but use different icons.
                case "教务通知":
                        helper.getView(R.id.study_msg_type).setBackgroundResource(R.drawable.learn_bg_study_notice_blue);
                        helper.getView(R.id.img_type).setBackgroundResource(R.mipmap.learn_study_icon_d8);
                        // Color.parseColor turns the "#rrggbb" string into an int on every bind.
                        helper.setTextColor(R.id.study_msg_type, Color.parseColor("#198cff"));

                    break;
                case "考试通知":
                        helper.getView(R.id.study_msg_type).setBackgroundResource(R.drawable.learn_bg_study_notice_yellow);
                        helper.getView(R.id.img_type).setBackgroundResource(R.mipmap.learn_study_icon_d2);
                        helper.setTextColor(R.id.study_msg_type, Color.parseColor("#f28130"));
                    break;
                case "教学通知":
                        helper.getView(R.id.study_msg_type).setBackgroundResource(R.drawable.learn_bg_study_notice_orange);
                        helper.getView(R.id.img_type).setBackgroundResource(R.mipmap.learn_study_icon_d11);
                        helper.setTextColor(R.id.study_msg_type,Color.parseColor("#ff794c"));
                    break;
                case "学籍通知":
                        helper.getView(R.id.study_msg_type).setBackgroundResource(R.drawable.learn_bg_study_notice_purple);
                        helper.getView(R.id.img_type).setBackgroundResource(R.mipmap.learn_study_icon_d5);
                        helper.setTextColor(R.id.study_msg_type,Color.parseColor("#7a45e5"));
                    break;
                case "教材通知":
                        helper.getView(R.id.study_msg_type).setBackgroundResource(R.drawable.learn_bg_study_notice_green);
                        helper.getView(R.id.img_type).setBackgroundResource(R.mipmap.learn_study_icon_d3);
                        helper.setTextColor(R.id.study_msg_type,Color.parseColor("#2bd991"));
                    break;
                case "毕业通知":
                        helper.getView(R.id.study_msg_type).setBackgroundResource(R.drawable.learn_bg_study_notice_blue);
                        helper.getView(R.id.img_type).setBackgroundResource(R.mipmap.learn_study_icon_d1);
                        helper.setTextColor(R.id.study_msg_type,Color.parseColor("#198cff"));
                    break;
                // Any type string not listed above lands here, with the blue background and colour
                // and the default icon.
                default:
                    helper.getView(R.id.study_msg_type).setBackgroundResource(R.drawable.learn_bg_study_notice_blue);
                    helper.getView(R.id.img_type).setBackgroundResource(R.mipmap.learn_study_icon_mr);
                    helper.setTextColor(R.id.study_msg_type,Color.parseColor("#198cff"));
                    break;
            }
        }
    }
}
