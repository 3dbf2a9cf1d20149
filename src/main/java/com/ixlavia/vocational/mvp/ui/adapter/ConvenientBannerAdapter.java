/*
 * Holds one page of a live-session banner carousel: initView looks up the page's views and
 * updateUI fills them from an AppLiveBean. The page shows the teacher picture, the session name,
 * the course and teacher through string-resource templates, a start-end time range and a status
 * label.
 */
package com.ixlavia.vocational.mvp.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.allen.library.SuperButton;
import com.bigkoo.convenientbanner.holder.Holder;
import com.ixlavia.vocational.R;
import com.ixlavia.vocational.mvp.model.bean.AppLiveBean;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ConvenientBannerAdapter extends Holder<AppLiveBean> {
    private ImageView ivBanner;
    private TextView tvBannerTitle;
    private TextView tvBannerMajor;
    private TextView tvBannerTeacher;
    private SuperButton sbBannerTime;
    private SuperButton sbBannerState;

    private Context context;
    private ImageLoader mImageLoader;

    public ConvenientBannerAdapter(View view, Context context, ImageLoader mImageLoader) {
        super(view);
        this.context = context;
        this.mImageLoader = mImageLoader;
    }

    /**
     * Child views are cached here so updateUI can refill them for each banner item without
     * searching again.
     */
    @Override
    protected void initView(View view) {
        ivBanner = view.findViewById(R.id.ivBanner);
        tvBannerTitle = view.findViewById(R.id.tvBannerTitle);
        tvBannerMajor = view.findViewById(R.id.tvBannerMajor);
        tvBannerTeacher = view.findViewById(R.id.tvBannerTeacher);
        sbBannerTime = view.findViewById(R.id.sbBannerTime);
        sbBannerState = view.findViewById(R.id.sbBannerState);
    }

    @Override
    public void updateUI(AppLiveBean data) {
        //设置图片
        if (!TextUtils.isEmpty(data.getTutorshipTeacherPic())) {
            // The picture is loaded only when a teacher picture URL is present.
            mImageLoader.loadImage(context, ImageConfigImpl
                    .builder()
                    .url(data.getTutorshipTeacherPic())
                    .imageView(ivBanner)
                    .build());
        }

        //设置直播间标题
        tvBannerTitle.setText(TextUtils.isEmpty(data.getOnlinetutorName()) ? "" : data.getOnlinetutorName());
        //课程名称
        tvBannerMajor.setText(String.format(context.getResources().getString(R.string.app_professional_name), TextUtils.isEmpty(data.getCourseName()) ? "" : data.getCourseName()));
        //老师名称
        tvBannerTeacher.setText(String.format(context.getResources().getString(R.string.app_course_teacher), TextUtils.isEmpty(data.getTutorshipTeacherName()) ? "" : data.getTutorshipTeacherName()));
        //直播时间
        String start = TextUtils.isEmpty(data.getOnlinetutorStart()) ? "" : strToMonthDay(data.getOnlinetutorStart());
        // Start keeps year, month, day and hour:minute while end keeps only hour:minute; a missing
        // value becomes empty text, so if both are missing the button shows just the dash.
        String end = TextUtils.isEmpty(data.getOnlinetutorFinish()) ? "" : strToTime(data.getOnlinetutorFinish());
        sbBannerTime.setText(start + "-" + end);
        //直播状态
        switch (data.getLiveStatus()) {
            // Status codes 0, 1 and 2 map to pending, live and ended labels; any other code leaves
            // the previous label in place.
            case "0":
                sbBannerState.setText("待开始");
                break;

            case "1":
                sbBannerState.setText("直播中");
                break;

            case "2":
                sbBannerState.setText("已结束");
                break;
        }
    }

    /**
     * Parses yyyy-MM-dd HH:mm:ss text starting at index 0; this ParsePosition form returns null
     * instead of throwing when the text does not match.
     */
    private static Date strToDate(String str) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINESE).parse(str, new ParsePosition(0));
    }

    /**
     * Reformats to a pattern using the Chinese characters for year, month and day, followed by
     * hour:minute.
     */
    private static String strToMonthDay(String str) {
        Date date = strToDate(str);
        return new SimpleDateFormat("yyyy年MM月dd日 HH:mm", Locale.CHINESE).format(date);
    }

    /**
     * Keeps only the hour and minute of the parsed time.
     */
    private static String strToTime(String str) {
        Date date = strToDate(str);
        return new SimpleDateFormat("HH:mm", Locale.CHINESE).format(date);
    }
}
