/*
 * Shows a schedule of study items that mixes two row layouts, chosen by each bean's item type:
 * COURSE uses one and LIVE uses the other. A date header appears only on the first of consecutive
 * items that share the same month-day. The tutor avatar is loaded through the injected
 * ImageLoader. Type-specific text is filled after the shared parts. Both layouts must contain
 * imgHeader, layoutHeader, txtMonthDay, txtWeek and layoutAll, because convert reaches these views
 * whatever the type.
 */
package com.ixlavia.vocational.mvp.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixlavia.vocational.R;
import com.ixlavia.vocational.mvp.model.bean.AppStudyCourseBean;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;

public class UniversityLearnAdapter extends BaseMultiItemQuickAdapter<AppStudyCourseBean, BaseViewHolder> {

    private Context context;
    private ImageLoader mImageLoader;

    public UniversityLearnAdapter(Context context, ImageLoader imageLoader) {
        super(null);
        // Each type constant must match what the bean reports from getItemType, otherwise no
        // layout is found for it.
        addItemType(AppStudyCourseBean.COURSE, R.layout.item_university_learn);
        addItemType(AppStudyCourseBean.LIVE, R.layout.item_university_live);
        this.context = context;
        this.mImageLoader = imageLoader;
    }

    @Override
    protected void convert(BaseViewHolder helper, AppStudyCourseBean item) {

        // With no picture URL, the default avatar is set explicitly, so a recycled row never keeps
        // another tutor's image.
        if (!TextUtils.isEmpty(item.getTutorshipTeacherPic())) {
            mImageLoader.loadImage(context, ImageConfigImpl.builder()
                    .url(item.getTutorshipTeacherPic())
                    .imageView((ImageView) helper.getView(R.id.imgHeader))
                    .build());
        } else {
            helper.setImageResource(R.id.imgHeader, R.mipmap.icon_default_avatar);
        }
        // The header is hidden when the item before has the same month-day. For days A, A, B, the
        // header shows at positions 0 and 2 only. For any row after the first, getScheduleMonthDay
        // must not be null, since equals is called on it.
        if (helper.getAdapterPosition() != 0 && item.getScheduleMonthDay().equals(getItem(helper.getAdapterPosition() - 1).getScheduleMonthDay())) {
            helper.setGone(R.id.layoutHeader, false);
        } else {
            helper.setVisible(R.id.layoutHeader, true);
            // Empty week or day values are shown as blank instead of leaving old text in a
            // recycled header.
            helper.setText(R.id.txtMonthDay, TextUtils.isEmpty(item.getScheduleMonthDay()) ? "" : item.getScheduleMonthDay());
            helper.setText(R.id.txtWeek, TextUtils.isEmpty(item.getWeek()) ? "" : item.getWeek());
        }
        switch (item.getItemType()) {
            case AppStudyCourseBean.COURSE:
                helper.setText(R.id.txtCourseName, TextUtils.isEmpty(item.getTitle()) ? "" : item.getTitle());
                // The teacher line comes from a string resource formatted with the tutor name,
                // which is blank when missing.
                helper.setText(R.id.txtCourseTeacher, String.format(context.getResources().getString(R.string.app_course_teacher),
                        TextUtils.isEmpty(item.getTutorshipTeacherName()) ? "" : item.getTutorshipTeacherName()));
                break;
            case AppStudyCourseBean.LIVE:
                helper.setText(R.id.txtLiveName, TextUtils.isEmpty(item.getTitle()) ? "" : item.getTitle());
                helper.setText(R.id.txtLiveTeacher, String.format(context.getResources().getString(R.string.app_course_teacher),
                        TextUtils.isEmpty(item.getTutorshipTeacherName()) ? "" : item.getTutorshipTeacherName()));
                // The live time is a fixed prefix followed by begin and end joined with a dash. A
                // missing end shows just the begin time and the dash.
                helper.setText(R.id.txtTime, "直播 " + (TextUtils.isEmpty(item.getStudyBeginDate()) ? "" : item.getStudyBeginDate())
                        + "-" + (TextUtils.isEmpty(item.getStudyEndDate()) ? "" : item.getStudyEndDate()));
                break;
            // Any other type still gets the avatar and date header but no title or teacher text.
            default:
                break;
        }
        // The avatar and the whole row are registered as child-click targets and are reported
        // through the adapter's child-click listener.
        helper.addOnClickListener(R.id.imgHeader);
        helper.addOnClickListener(R.id.layoutAll);
    }

}
