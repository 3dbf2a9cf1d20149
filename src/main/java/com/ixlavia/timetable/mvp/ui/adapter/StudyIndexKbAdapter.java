/*
 * Binds a dated schedule list that mixes course and live items, each type with its own layout.
 * Every row loads the tutor's avatar through the injected ImageLoader, falling back to a default
 * picture. A day header shows only where the day changes from the row above. The type-specific
 * part then fills the title and teacher text, and for live items the time range.
 */
package com.ixlavia.timetable.mvp.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixlavia.timetable.R;
import com.ixlavia.timetable.mvp.model.bean.StudyIndexCourseBean;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;

public class StudyIndexKbAdapter extends BaseMultiItemQuickAdapter<StudyIndexCourseBean, BaseViewHolder> {

    private ImageLoader mImageLoader;
    private Context context;

    public StudyIndexKbAdapter(Context context, ImageLoader mImageLoader) {
        super(null);
        // 0: course item, 1: live item
        addItemType(StudyIndexCourseBean.COURSE, R.layout.time_item_index_syllabus);
        addItemType(StudyIndexCourseBean.LIVE, R.layout.time_item_index_syllabus_live);

        this.context = context;
        this.mImageLoader = mImageLoader;
    }

    @Override
    protected void convert(BaseViewHolder helper, StudyIndexCourseBean item) {

        // A non-empty picture URL is loaded into imgHeader by the image loader. Otherwise the
        // default avatar is set, so a recycled row does not keep an old picture.
        if (!TextUtils.isEmpty(item.getTutorshipTeacherPic())) {
            mImageLoader.loadImage(context, ImageConfigImpl.builder()
                    .url(item.getTutorshipTeacherPic())
                    .imageView((ImageView) helper.getView(R.id.imgHeader))
                    .build());
        } else {
            helper.setImageResource(R.id.imgHeader, R.mipmap.time_default_avatar);
        }

        // Groups rows by day: the header shows on the first row and on each row whose
        // scheduleMonthDay differs from the previous item. For days A, A, B, headers appear on
        // rows 0 and 2. This needs the data ordered by day and a non-null day on every row after
        // the first.
        if (helper.getAdapterPosition() == 0 || !item.getScheduleMonthDay().equals(getItem(helper.getAdapterPosition() - 1).getScheduleMonthDay())) {
            helper.setVisible(R.id.layoutHeader, true);
            helper.setText(R.id.txtMonthDay, TextUtils.isEmpty(item.getScheduleMonthDay()) ? "" : item.getScheduleMonthDay());
            helper.setText(R.id.txtWeek, TextUtils.isEmpty(item.getWeek()) ? "" : item.getWeek());
        } else {
            // Non-header rows remove the header with GONE, so it takes no space.
            helper.setGone(R.id.layoutHeader, false);
        }

        switch (item.getItemType()) {
            case StudyIndexCourseBean.COURSE:
                helper.setText(R.id.txtCourseName, TextUtils.isEmpty(item.getTitle()) ? "" : item.getTitle());
                String courseTeacher = TextUtils.isEmpty(item.getTutorshipTeacherName()) ? "" : item.getTutorshipTeacherName();
                // The teacher resource is a format string, and an empty name fills it with "".
                helper.setText(R.id.txtCourseTeacher, String.format(context.getResources().getString(R.string.time_final_course_teacher), courseTeacher));
                break;
            case StudyIndexCourseBean.LIVE:
                helper.setText(R.id.txtLiveName, TextUtils.isEmpty(item.getTitle()) ? "" : item.getTitle());
                String teacher = TextUtils.isEmpty(item.getTutorshipTeacherName()) ? "" : item.getTutorshipTeacherName();
                helper.setText(R.id.txtLiveTeacher, String.format(context.getResources().getString(R.string.time_final_course_teacher), teacher));
                // Live time reads "直播 begin-end" with missing parts left blank; begin "19:00" with
                // no end gives "直播 19:00-".
                helper.setText(R.id.txtTime,"直播 "+(TextUtils.isEmpty(item.getStudyBeginDate()) ? "" : item.getStudyBeginDate()) + "-" + (TextUtils.isEmpty(item.getStudyEndDate()) ? "" : item.getStudyEndDate()));
                break;
        }

        // Both the avatar and the whole row report taps as child clicks.
        helper.addOnClickListener(R.id.imgHeader);
        helper.addOnClickListener(R.id.layoutAll);
    }
}
