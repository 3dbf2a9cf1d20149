/*
 * Renders a course catalogue as a two-level expandable list: level-0 entries are chapters (tasks)
 * and level-1 entries are their activities. Tapping a chapter toggles it through the base
 * adapter's expand and collapse, while taps on an activity's secondLayout are reported as child
 * clicks. setNow marks which activity is current and redraws, which drives the red highlight, the
 * now icon and the tvLast tag; getNow looks an activity up by id. In observe mode, activities that
 * cannot be learned are drawn locked.
 */
package com.ixlavia.vocational.mvp.ui.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ixlavia.vocational.R;
import com.ixlavia.vocational.mvp.model.bean.CourseCatalogActBean;
import com.ixlavia.vocational.mvp.model.bean.CourseCatalogTaskBean;

public class CourseDetailLearnAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;

    /**
     * When true, activities without learn permission show a lock icon instead of their type icon.
     */
    private boolean isObserve;

    public CourseDetailLearnAdapter(boolean isObserve) {
        super(null);
        this.isObserve = isObserve;
        addItemType(TYPE_LEVEL_0, R.layout.item_course_catalogue_first);
        addItemType(TYPE_LEVEL_1, R.layout.item_course_catalogue_second);
    }

    @Override
    protected void convert(final BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case TYPE_LEVEL_0:
                final CourseCatalogTaskBean tasksBean = (CourseCatalogTaskBean) item;
                if (!TextUtils.isEmpty(tasksBean.getTASK_NAME())) {
                    helper.setText(R.id.tvChapterName, tasksBean.getTASK_NAME());
                }

                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads the position at click time rather than bind time, because
                        // expanding or collapsing earlier chapters shifts the rows after them.
                        int pos = helper.getAdapterPosition();
                        if (tasksBean.isExpanded()) {
                            collapse(pos);
                        } else {
                            expand(pos);
                        }
                    }
                });

                // The arrow icon follows the chapter's expanded state each time the row is bound.
                if (tasksBean.isExpanded()) {
                    helper.setImageResource(R.id.ivArrow, R.mipmap.icon_catalog_arrow);
                } else {
                    helper.setImageResource(R.id.ivArrow, R.mipmap.icon_catalog_arrow_down);
                }
                break;

            case TYPE_LEVEL_1:
                CourseCatalogActBean actsBean = (CourseCatalogActBean) item;
                if (!TextUtils.isEmpty(actsBean.getACT_NAME())) {
                    helper.setText(R.id.tvActName, actsBean.getACT_NAME());

                    // Name colour: red for the current activity, grey when finished (PRO_OVER is
                    // Y), otherwise dark grey; colour is set only when the name is non-empty.
                    if (actsBean.isNow()) {
                        helper.setTextColor(R.id.tvActName, Color.parseColor("#DD2526"));
                    } else {
                        if ("Y".equals(actsBean.getPRO_OVER())) {
                            helper.setTextColor(R.id.tvActName, Color.parseColor("#8D8D8D"));
                        } else {
                            helper.setTextColor(R.id.tvActName, Color.parseColor("#333333"));
                        }
                    }
                }

                //没有权限的时候未解锁
                if (isObserve && !actsBean.isCanLearn()) {
                    helper.setImageResource(R.id.ivActLogo, R.mipmap.icon_lock);
                    helper.setBackgroundRes(R.id.ivActLogo, R.drawable.bg_circular_icon2);
                } else {
                    helper.setBackgroundRes(R.id.ivActLogo, R.color.white);
                    // BACT004 activities use the video icon set and all other types the general
                    // set. Each set picks now, done or plain in that order of priority, and both
                    // share the same done icon.
                    if ("BACT004".equals(actsBean.getACT_TYPE_ID())) {
                        if (actsBean.isNow()) {
                            helper.setImageResource(R.id.ivActLogo, R.mipmap.icon_video_general_now);
                        } else {
                            if ("Y".equals(actsBean.getPRO_OVER())) {
                                helper.setImageResource(R.id.ivActLogo, R.mipmap.icon_general_done);
                            } else {
                                helper.setImageResource(R.id.ivActLogo, R.mipmap.icon_video_general);
                            }
                        }
                    } else {
                        if (actsBean.isNow()) {
                            helper.setImageResource(R.id.ivActLogo, R.mipmap.icon_general_now);
                        } else {
                            if ("Y".equals(actsBean.getPRO_OVER())) {
                                helper.setImageResource(R.id.ivActLogo, R.mipmap.icon_general_done);
                            } else {
                                helper.setImageResource(R.id.ivActLogo, R.mipmap.icon_general);
                            }
                        }
                    }
                }

                // setGone takes a visibility flag here, so true shows the tvLast view, and only on
                // the current activity.
                if (actsBean.isNow()) {
                    helper.setGone(R.id.tvLast, true);
                } else {
                    helper.setGone(R.id.tvLast, false);
                }

                // The relearn view shows only when IS_CLEAN is 1 and the activity is not finished.
                if ("1".equals(actsBean.getIS_CLEAN()) && !"Y".equals(actsBean.getPRO_OVER())) {
                    helper.setGone(R.id.tvRelearn, true);
                } else {
                    helper.setGone(R.id.tvRelearn, false);
                }

                helper.addOnClickListener(R.id.secondLayout);
                break;
        }
    }

    /**
     * 标记最后学习的活动
     *
     * @param key act_id
     * @return 该活动的位置，未找到时为0
     */
    public int setNow(String key) {
        // Walks every entry in getData(), skipping chapters, setting now on activities whose
        // ACT_ID equals key and clearing it on the rest. With duplicate ids the last index wins;
        // with no match every activity is cleared and 0 is returned, the same value as a match at
        // index 0.
        int now = 0;
        for (int i = 0; i < getData().size(); i++) {
            MultiItemEntity bean = getData().get(i);
            if (bean.getItemType() == CourseDetailLearnAdapter.TYPE_LEVEL_1) {
                CourseCatalogActBean actBean = (CourseCatalogActBean) bean;
                if (actBean.getACT_ID().equals(key)) {
                    actBean.setNow(true);
                    now = i;
                } else {
                    actBean.setNow(false);
                }
            }
        }
        // A full refresh redraws the colours, icons and tags of both the old and the new current
        // rows.
        notifyDataSetChanged();
        return now;
    }

    /**
     * 获取当前活动bean
     *
     * @param key act_id
     * @return 对应的活动，未找到时为null
     */
    public CourseCatalogActBean getNow(String key) {
        // Returns the first activity whose ACT_ID equals key without changing any state; chapters
        // are skipped.
        for (MultiItemEntity bean : getData()) {
            if (bean.getItemType() == CourseDetailLearnAdapter.TYPE_LEVEL_1) {
                CourseCatalogActBean actBean = (CourseCatalogActBean) bean;
                if (actBean.getACT_ID().equals(key)) {
                    return actBean;
                }
            }
        }

        return null;
    }
}
