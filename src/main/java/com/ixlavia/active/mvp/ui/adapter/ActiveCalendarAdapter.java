/*
 * Binds each ActiveContentBean into a calendar list row: picture, title, an elective or required
 * label with a participation text, a type label, and a status badge with a countdown or live time.
 * convert first hides both countdown layouts, the live time and the icon background. The type and
 * status codes then decide which of these to show again, so a recycled row does not keep a
 * previous item's countdown or background. Each countdown takes the span from now to a parsed time
 * and runs it on a CountdownView.
 */
package com.ixlavia.active.mvp.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import cn.iwgang.countdownview.CountdownView;

import com.allen.library.SuperTextView;
import com.blankj.utilcode.constant.TimeConstants;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixlavia.active.R;
import com.ixlavia.active.mvp.model.bean.ActiveContentBean;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.Date;

public class ActiveCalendarAdapter extends BaseQuickAdapter<ActiveContentBean, BaseViewHolder> {

    private Context context;
    private ImageLoader mImageLoader;

    /**
     * Passing null data starts the adapter with an empty list; every row is inflated from
     * act_item_active_calendar.
     */
    public ActiveCalendarAdapter(Context mContext, ImageLoader imageLoader) {
        super(R.layout.act_item_active_calendar, null);
        context = mContext;
        mImageLoader = imageLoader;
    }


    @Override
    protected void convert(BaseViewHolder helper, ActiveContentBean item) {

        RoundedImageView iconActive = helper.getView(R.id.iconActive);

        // An empty or null URL sets the default background directly; otherwise the loader fetches
        // the URL and shows that same image on error or on a null model.
        if (!TextUtils.isEmpty(item.getPIC_URL())) {
            mImageLoader.loadImage(context, ImageConfigImpl
                    .builder()
                    .errorPic(R.mipmap.act_bg_active)
                    .fallback(R.mipmap.act_bg_active)
                    .url(item.getPIC_URL())
                    .imageView(iconActive)
                    .build());
        } else {
            iconActive.setImageResource(R.mipmap.act_bg_active);
        }

        if (!TextUtils.isEmpty(item.getTITLE())) {
            helper.setText(R.id.activeTitle, item.getTITLE());
        } else {
            helper.setText(R.id.activeTitle, "");
        }



        SuperTextView essentialTypeView = helper.getView(R.id.essentialType);

        // For study type "0", IS_FINISH "N" or "Y" picks the text. For "1", a status of 4 wins
        // over IS_FINISH, so a required item with status 4 and IS_FINISH "Y" shows "已逾期", not
        // "已完成".
        if ("0".equals(item.getSTUDY_TYPE())) {
            essentialTypeView.setCenterString("选修");
            if("N".equals(item.getIS_FINISH())){
                helper.setText(R.id.finishType, "未参与");
            }else if("Y".equals(item.getIS_FINISH())){
                helper.setText(R.id.finishType, "已参与");
            }
        } else if ("1".equals(item.getSTUDY_TYPE())) {
            essentialTypeView.setCenterString("必修");
            if(item.getStatus()==4){
                helper.setText(R.id.finishType, "已逾期");
            }else if("N".equals(item.getIS_FINISH())){
                helper.setText(R.id.finishType, "待完成");
            }else if("Y".equals(item.getIS_FINISH())){
                helper.setText(R.id.finishType, "已完成");
            }
        }


        SuperTextView activeType = helper.getView(R.id.activeType);
        // Types outside 3, 7, 8 and 9 keep the label set earlier, and they get no status badge in
        // the switch below either.
        switch (item.getTYPE()) {
            case 3:
                activeType.setCenterString("表单");
                break;
            case 7:
                activeType.setCenterString("日常");
                break;
            case 8:
                activeType.setCenterString("小组");
                break;
            case 9:
                activeType.setCenterString("直播");
                break;
        }


        CountdownView startTime = helper.getView(R.id.startTime);
        CountdownView startTime2 = helper.getView(R.id.startTime2);

        LinearLayout startTimeLayout = helper.getView(R.id.startTimeLayout);
        LinearLayout startTimeLayout2 = helper.getView(R.id.startTimeLayout2);
        // These resets come before the status switch because rows are reused and only some
        // branches show these views again.
        startTimeLayout.setVisibility(View.GONE);
        startTimeLayout2.setVisibility(View.GONE);
        helper.setBackgroundRes(R.id.bgIcon, 0);
        helper.setVisible(R.id.liveTime, false);

        switch (item.getTYPE()) {
            case 3:
            case 7:
            case 8:
                // Statuses 1 and 4 show the teacher line when a name is present. Statuses 2 and 3
                // hide it and run the second countdown: to START_TIME under "距开始：" for status 2,
                // and to END_TIME under "距结束：" for status 3.
                switch (item.getStatus()) {
                    case 1:
                        helper.setImageResource(R.id.doneType, R.mipmap.act_unbegin);
                        helper.setVisible(R.id.teacherActive, true);
                        if (!TextUtils.isEmpty(item.getLEADERTEACHERNAME())) {
                            helper.setText(R.id.teacherActive, "导师：" + item.getLEADERTEACHERNAME());
                        }
                        break;
                    case 2:
                        helper.setImageResource(R.id.doneType, R.mipmap.act_begin);
                        helper.setVisible(R.id.teacherActive, false);

                        helper.setText(R.id.startTime2Tip, "距开始：");
                        startTimeLayout2.setVisibility(View.VISIBLE);

                        // getTimeSpanByNow gives the parsed time minus now in milliseconds; a
                        // start ten minutes ahead gives 600000, which the view counts down to
                        // zero.
                        Date dateStart= TimeUtils.string2Date(item.getSTART_TIME());
                        long timeStart = TimeUtils.getTimeSpanByNow(dateStart, TimeConstants.MSEC);
                        startTime2.start(timeStart);

                        break;
                    case 3:
                        helper.setImageResource(R.id.doneType, R.mipmap.act_hand);
                        helper.setVisible(R.id.teacherActive, false);

                        helper.setText(R.id.startTime2Tip, "距结束：");
                        startTimeLayout2.setVisibility(View.VISIBLE);

                        Date dateEnd= TimeUtils.string2Date(item.getEND_TIME());
                        long timeEnd = TimeUtils.getTimeSpanByNow(dateEnd, TimeConstants.MSEC);
                        startTime2.start(timeEnd);

                        break;
                    case 4:
                        helper.setImageResource(R.id.doneType, R.mipmap.act_end);
                        helper.setVisible(R.id.teacherActive, true);
                        if (!TextUtils.isEmpty(item.getLEADERTEACHERNAME())) {
                            helper.setText(R.id.teacherActive, "导师：" + item.getLEADERTEACHERNAME());
                        }
                        break;
                }
                break;
            case 9:
                // For type 9, status 2 keeps the teacher line visible, counts down on the first
                // countdown view to ONLINE_START_TIME, and sets the icon background.
                switch (item.getStatus()) {
                    case 1:
                        helper.setImageResource(R.id.doneType, R.mipmap.act_unbegin);
                        helper.setVisible(R.id.teacherActive, true);
                        if (!TextUtils.isEmpty(item.getLEADERTEACHERNAME())) {
                            helper.setText(R.id.teacherActive, "导师：" + item.getLEADERTEACHERNAME());
                        }
                        break;
                    case 2:
                        helper.setImageResource(R.id.doneType, R.mipmap.act_begin);
                        helper.setVisible(R.id.teacherActive, true);
                        if (!TextUtils.isEmpty(item.getLEADERTEACHERNAME())) {
                            helper.setText(R.id.teacherActive, "导师：" + item.getLEADERTEACHERNAME());
                        }

                        startTimeLayout.setVisibility(View.VISIBLE);

                        Date date= TimeUtils.string2Date(item.getONLINE_START_TIME());
                        long time = TimeUtils.getTimeSpanByNow(date, TimeConstants.MSEC);

                        startTime.start(time);
                        helper.setBackgroundRes(R.id.bgIcon, R.drawable.act_bg_active_icon);
                        break;
                    case 3:
                        helper.setImageResource(R.id.doneType, R.mipmap.act_live_hand);
                        helper.setVisible(R.id.teacherActive, false);

                        // The live time text and the icon background appear only when
                        // getOnlinestatus is 1.
                        if (item.getOnlinestatus() == 1) {
                            helper.setVisible(R.id.liveTime, true);

                            // Both online times must contain a space, because the second piece of
                            // each is indexed. A start of "D T1" and an end of "D E T2" would give
                            // "直播时间：" and a line break, then "D T1至T2", with only the start date
                            // shown.
                            String[] timeStrs = item.getONLINE_START_TIME().split(" ");
                            String[] timeEnds = item.getONLINE_END_TIME().split(" ");

                            helper.setText(R.id.liveTime, "直播时间：\n" + timeStrs[0] + " " + timeStrs[1] + "至" + timeEnds[1]);

                            helper.setBackgroundRes(R.id.bgIcon, R.drawable.act_bg_active_icon);
                        }


                        // Whatever the online status, status 3 counts down to END_TIME on the
                        // second view.
                        helper.setText(R.id.startTime2Tip, "距结束：");
                        startTimeLayout2.setVisibility(View.VISIBLE);

                        Date dateLive= TimeUtils.string2Date(item.getEND_TIME());
                        long timeLive = TimeUtils.getTimeSpanByNow(dateLive, TimeConstants.MSEC);

                        startTime2.start(timeLive);

                        break;
                    case 4:
                        helper.setImageResource(R.id.doneType, R.mipmap.act_playback);
                        helper.setVisible(R.id.teacherActive, true);
                        if (!TextUtils.isEmpty(item.getLEADERTEACHERNAME())) {
                            helper.setText(R.id.teacherActive, "导师：" + item.getLEADERTEACHERNAME());
                        }
                        break;
                }
                break;
        }


    }


}
