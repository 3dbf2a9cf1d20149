/*
 * Shows a study-duration ranking in which each row carries its 1-based place, the user's name,
 * their avatar (or a default image) and their study time as hours and minutes. The place comes
 * from the row's position, so the data must already be in rank order.
 */
package com.ixlavia.vocational.mvp.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixlavia.vocational.R;
import com.ixlavia.vocational.mvp.model.bean.CourseRankBean;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;

public class CourseDetailRankAdapter extends BaseQuickAdapter<CourseRankBean, BaseViewHolder> {
    private Context context;
    private ImageLoader mImageLoader;

    public CourseDetailRankAdapter(Context context, ImageLoader mImageLoader) {
        super(R.layout.item_course_duration, null);
        this.context=context;
        this.mImageLoader=mImageLoader;
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseRankBean item) {
        // Layout position 0 is shown as "1", position 1 as "2", and so on.
        helper.setText(R.id.tvNo, (helper.getLayoutPosition() + 1) + "");
        if(!TextUtils.isEmpty(item.getName())){
            helper.setText(R.id.tvUserName,item.getName());
        }else {
            helper.setText(R.id.tvUserName,"");
        }
        if(!TextUtils.isEmpty(item.getAvatar())){
            mImageLoader.loadImage(context, ImageConfigImpl
                    .builder()
                    .url(item.getAvatar())
                    .imageView((ImageView) helper.getView(R.id.civUser))
                    .build());
        }else {
            helper.setImageResource(R.id.civUser,R.mipmap.icon_default_avatar);
        }

        // Study duration is given in minutes and shown as hours and minutes
        StringBuilder duration = new StringBuilder();
        // For example, 135 gives hour 2 and minute 15, which shows as "2 小时15 分钟", while 45 gives
        // hour 0 and shows only "45 分钟". Integer division already rounds down, so Math.floor
        // changes nothing.
        int totalMinutes = (int)item.getStuLong();
        int hour = (int) Math.floor(totalMinutes / 60);
        int minute = totalMinutes % 60;

        if (hour != 0) {
            duration.append(hour + " 小时");
        }
        duration.append(minute + " 分钟");
        helper.setText(R.id.tvTime, duration.toString());

    }

}
