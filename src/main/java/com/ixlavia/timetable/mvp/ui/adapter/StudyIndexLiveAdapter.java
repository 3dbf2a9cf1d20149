/*
 * Binds one live-tutoring record into a banner page. initView looks up the avatar, title, course,
 * teacher and time views once, and updateUI fills them from a LiveBean each time the page shows
 * data. The avatar is loaded through the injected ImageLoader, with a bundled default image as the
 * fallback. The start and finish strings are reparsed by the static helpers into a single
 * "start-end" label.
 */
package com.ixlavia.timetable.mvp.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.allen.library.SuperTextView;
import com.bigkoo.convenientbanner.holder.Holder;
import com.ixlavia.timetable.R;
import com.ixlavia.timetable.mvp.model.bean.LiveBean;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class StudyIndexLiveAdapter extends Holder<LiveBean> {

    private CircleImageView circleImageView;
    private TextView txtLiveTitle;
    private TextView txtProfessionalName;
    private TextView txtProfessionalTeacher;
    private SuperTextView txtTime;

    private Context context;
    private ImageLoader mImageLoader;

    /**
     * The stored context is used both to load the image and to resolve the two format strings in
     * updateUI.
     */
    public StudyIndexLiveAdapter(View itemView, Context context, ImageLoader imageLoader) {
        super(itemView);
        this.context = context;
        this.mImageLoader = imageLoader;
    }

    @Override
    protected void initView(View itemView) {
        circleImageView = (CircleImageView) itemView.findViewById(R.id.circleImageView);
        txtLiveTitle = itemView.findViewById(R.id.txtLiveTitle);
        txtProfessionalName = itemView.findViewById(R.id.txtProfessionalName);
        txtProfessionalTeacher = itemView.findViewById(R.id.txtProfessionalTeacher);
        txtTime = itemView.findViewById(R.id.txtTime);
    }

    @Override
    public void updateUI(LiveBean data) {
        // An empty or null picture URL skips loading and sets the default avatar directly.
        // Otherwise the same default is configured as both the error picture and the fallback
        // picture.
        if (!TextUtils.isEmpty(data.getTutorshipTeacherPic())) {
            mImageLoader.loadImage(context, ImageConfigImpl
                    .builder()
                    .errorPic(R.mipmap.time_default_avatar)
                    .fallback(R.mipmap.time_default_avatar)
                    .url(data.getTutorshipTeacherPic())
                    .imageView(circleImageView)
                    .build());
        }else
        circleImageView.setImageResource(R.mipmap.time_default_avatar);
        // Each missing field becomes an empty string before it is shown or inserted into its
        // format string, so the word "null" is never displayed.
        txtLiveTitle.setText(TextUtils.isEmpty(data.getOnlinetutorName()) ? "" : data.getOnlinetutorName());
        txtProfessionalName.setText(String.format(context.getResources().getString(R.string.time_final_professional_name), TextUtils.isEmpty(data.getCourseName()) ? "" : data.getCourseName()));
        txtProfessionalTeacher.setText(String.format(context.getResources().getString(R.string.time_final_course_teacher), TextUtils.isEmpty(data.getTutorshipTeacherName()) ? "" : data.getTutorshipTeacherName()));
        // Both parts default to empty, so a record with no times shows just "-". A record with
        // only a finish whose time part is 21:00:00 shows "-21:00".
        String startTime = "";
        String endTime = "";
        if (!TextUtils.isEmpty(data.getOnlinetutorStart()))
            startTime = strToMonthDay(data.getOnlinetutorStart());
        if (!TextUtils.isEmpty(data.getOnlinetutorFinish()))
            endTime = strToTime(data.getOnlinetutorFinish());
        txtTime.setCenterString(startTime + "-" + endTime);
    }

    /**
     * 将字符串转为时间格式
     *
     * @param dateString 需要转换为时间的字符串
     * @return Date 返回转换后的时间
     */
    private static java.util.Date strToDate(String dateString) {
        // The input must follow the yyyy-MM-dd HH:mm:ss layout, for example with a time part of
        // 19:30:45. A new formatter is built on each call instead of being kept in a shared field.
        SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINESE);
        return dateFormatter.parse(dateString, new ParsePosition(0));
    }

    /**
     * 将字符串转为年月日及时分格式
     *
     * @param dateString 需要转换为时间的字符串
     * @return String 返回转换后的日期时间
     */
    private static String strToMonthDay(String dateString) {
        java.util.Date date = strToDate(dateString);
        // Writes the year, month and day with Chinese unit characters, followed by hours and
        // minutes. Seconds from the input are dropped, so a time part of 19:30:45 ends in "19:30".
        SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy年MM月dd日 HH:mm", Locale.CHINESE);
        return dateFormatter.format(date);
    }

    /**
     * 将字符串转为时间格式，精确到分
     *
     * @param dateString 需要转换为时间的字符串
     * @return String 返回转换后的时间
     */
    private static String strToTime(String dateString) {
        java.util.Date date = strToDate(dateString);
        // Keeps only the hour and minute; a finish with time part 21:05:00 becomes "21:05". Only
        // the start shows the date.
        SimpleDateFormat dateFormatter = new SimpleDateFormat("HH:mm", Locale.CHINESE);
        return dateFormatter.format(date);
    }
}
