/*
 * Binds a three-level expandable course catalogue: chapters (type 0), sections (type 1) and
 * activities (type 2), each drawn with its own layout and cast to its own bean in convert. The
 * host marks a chapter as current by calling showLabel, which loads a chapter id from the disk
 * cache into chapterId and rebinds every row. convert then shows the label only on the chapter row
 * whose id matches. Because convert calls equals on chapterId, showLabel has to run before any
 * chapter row is bound.
 */
package com.ixlavia.timetable.mvp.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.CacheDiskUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ixlavia.timetable.R;
import com.ixlavia.timetable.app.TimeTableConstants;
import com.ixlavia.timetable.mvp.model.bean.CourseCatalogueFirstBean;
import com.ixlavia.timetable.mvp.model.bean.CourseCatalogueSecondBean;
import com.ixlavia.timetable.mvp.model.bean.CourseCatalogueThirdBean;
import com.ixlavia.timetable.widget.ProgressView;

/**
 * 课程模块首页 课程目录 适配器
 */
public class CourseIndexCatalogueAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * View-type keys. convert switches on helper.getItemViewType(), so each entity's item type
     * must be one of these to match its layout and bean cast.
     */
    public final static int TYPE_LEVEL_0 = 0;
    public final static int TYPE_LEVEL_1 = 1;
    public final static int TYPE_LEVEL_2 = 2;

    private Context mContext;
    /**
     * Id of the chapter to mark. It is null until showLabel runs, and "" when the cache has no
     * entry, which then matches only a chapter whose id is also empty.
     */
    private String chapterId;

    /**
     * Hands null data to the base adapter and registers one layout per level.
     */
    public CourseIndexCatalogueAdapter(Context mContext) {
        super(null);
        this.mContext = mContext;
        addItemType(TYPE_LEVEL_0, R.layout.time_item_course_catalogue_first);
        addItemType(TYPE_LEVEL_1, R.layout.time_item_course_catalogue_second);
        addItemType(TYPE_LEVEL_2, R.layout.time_item_course_catalogue_third);
    }

    /**
     * Fills one row by its view type. The item is cast to that level's bean, so an item whose type
     * does not fit its class throws ClassCastException.
     */
    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case TYPE_LEVEL_0:
                CourseCatalogueFirstBean firstBean = (CourseCatalogueFirstBean) item;

                // Both branches set the label's visibility because row views are recycled between
                // chapters.
                if (chapterId.equals(firstBean.getChapterId())) {
                    helper.setVisible(R.id.label, true);
                } else {
                    helper.setVisible(R.id.label, false);
                }

                helper.setText(R.id.txtName, TextUtils.isEmpty(firstBean.getChapterName()) ? "" : firstBean.getChapterName());
                // The arrow follows expansion state: the down icon when expanded, the top icon
                // when collapsed.
                helper.setImageResource(R.id.imgArrow, firstBean.isExpanded() ? R.mipmap.time_catalogue_down : R.mipmap.time_catalogue_top);
                // Complete "Y" shows the done icon and hides the progress bar. Any other non-null
                // value shows the bar at 0 percent and hides the icon. A null value leaves both
                // views as last set.
                if (firstBean.getComplete()!=null){
                    if(firstBean.getComplete().equals("Y")){
                        helper.getView(R.id.stateIcon).setVisibility(View.VISIBLE);
                        ((ImageView)helper.getView(R.id.stateIcon)).setImageResource(R.mipmap.time_wancheng);
                        helper.getView(R.id.stateBar).setVisibility(View.GONE);
                    }else{
                        helper.getView(R.id.stateBar).setVisibility(View.VISIBLE);
                        ProgressView itemProgressView = (ProgressView)helper.getView(R.id.stateBar);
                        // Progress is reset to zero here, and invalidate makes the custom view
                        // redraw with that value.
                        itemProgressView.setPercent(0.f);
                        itemProgressView.invalidate();
                        helper.getView(R.id.stateIcon).setVisibility(View.GONE);

                    }
                }

                // Registers the chapter layout so its taps reach the adapter's item-child-click
                // listener.
                helper.addOnClickListener(R.id.fristLayout);
                break;

            case TYPE_LEVEL_1:
                CourseCatalogueSecondBean secondBean = (CourseCatalogueSecondBean) item;

                helper.setText(R.id.txtName, TextUtils.isEmpty(secondBean.getSectionName()) ? "" : secondBean.getSectionName());
                helper.setImageResource(R.id.imgArrow, secondBean.isExpanded() ? R.mipmap.time_course_catalogue_down : R.mipmap.time_course_catalogue_up);

                // With BaseViewHolder.setGone, true means visible. viewSecond therefore shows only
                // while the section is collapsed and is removed from layout while it is expanded.
                if (!secondBean.isExpanded()) {
                    helper.setGone(R.id.viewSecond,true);
                }else {
                    helper.setGone(R.id.viewSecond,false);
                }
                helper.addOnClickListener(R.id.layoutSecond);
                break;

            case TYPE_LEVEL_2:
                CourseCatalogueThirdBean thirdBean = (CourseCatalogueThirdBean) item;

                helper.setText(R.id.txtName, TextUtils.isEmpty(thirdBean.getActivityName()) ? "" : thirdBean.getActivityName());
                // Completion is compared without a null check, so level-2 items need a non-null
                // value. "Y" greys the name and shows the read icon; anything else keeps the dark
                // name and the unread icon.
                helper.setTextColor(R.id.txtName, thirdBean.getComplete().equals("Y") ? mContext.getResources().getColor(R.color.color_99): mContext.getResources().getColor(R.color.color_222222));
                helper.setImageResource(R.id.imgComplete, thirdBean.getComplete().equals("Y") ? R.mipmap.time_catalogue_second_read_icon : R.mipmap.time_catalogue_second_unread_icon);
                helper.addOnClickListener(R.id.layoutThird);
                break;

            default:
                break;
        }
    }

    /**
     * Reads the current chapter id from the disk cache under StudentId + "ChapterId", with "" if
     * absent. It then rebinds all rows so the label moves to the matching chapter.
     */
    public void showLabel() {
        chapterId = CacheDiskUtils.getInstance().getString(TimeTableConstants.StudentId + "ChapterId", "");
        notifyDataSetChanged();
    }
}
