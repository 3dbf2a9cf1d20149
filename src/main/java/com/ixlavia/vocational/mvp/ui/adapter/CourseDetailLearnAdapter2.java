/*
 * Drives a three-level course catalogue list in which tasks, chapters and activities share one
 * RecyclerView. The base adapter picks the layout from each item's type, and convert casts the
 * item to the matching bean. Tapping a task row expands or collapses it at its position, while
 * activity rows take their colours, icon and badges from the bean's current, finished and relearn
 * flags. isObserve, fixed at construction, decides whether activities that cannot be learned show
 * a lock. setNow moves the single current marker to the activity with a given id and redraws, and
 * getNow looks that activity up without changing any flags.
 */
package com.ixlavia.vocational.mvp.ui.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ixlavia.vocational.R;
import com.ixlavia.vocational.mvp.model.bean.CourseCatalogAct2Bean;
import com.ixlavia.vocational.mvp.model.bean.CourseCatalogChapterBean;
import com.ixlavia.vocational.mvp.model.bean.CourseCatalogTask2Bean;

public class CourseDetailLearnAdapter2 extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * Values that the beans return from getItemType; the constructor binds each one to a layout,
     * and each case in convert casts to the matching bean class.
     */
    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;
    public static final int TYPE_LEVEL_2 = 2;
    /**
     * When true, activities whose isCanLearn is false get a lock icon on a round background; when
     * false, every activity gets its type and progress icon whatever isCanLearn says.
     */
    private boolean isObserve;

    public CourseDetailLearnAdapter2(boolean isObserve) {
        // Starts with no data, and rows appear once items are supplied through the base adapter's
        // data methods.
        super(null);

        this.isObserve=isObserve;
        addItemType(TYPE_LEVEL_0, R.layout.item_course_catalogue_task);
        addItemType(TYPE_LEVEL_1, R.layout.item_course_catalogue_chapter);
        addItemType(TYPE_LEVEL_2, R.layout.item_course_catalogue_act);


    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case TYPE_LEVEL_0:
                final CourseCatalogTask2Bean tasksBean = (CourseCatalogTask2Bean) item;
                if(!TextUtils.isEmpty(tasksBean.getTASK_NAME())){
                    helper.setText(R.id.tvTaskName,tasksBean.getTASK_NAME());
                }

                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read when the click happens rather than at bind time, so
                        // it still points at this row after earlier expands have inserted rows
                        // above it.
                        int pos = helper.getAdapterPosition();
                        if (tasksBean.isExpanded()) {
                            collapse(pos);
                        } else {
                            expand(pos);
                        }
                    }
                });

                // The arrow reflects the bean's expanded flag: icon_catalog_arrow when open and
                // icon_catalog_arrow_down when closed.
                if(tasksBean.isExpanded()){
                    helper.setImageResource(R.id.ivArrow, R.mipmap.icon_catalog_arrow);
                }else {
                    helper.setImageResource(R.id.ivArrow, R.mipmap.icon_catalog_arrow_down);
                }

                break;
            case TYPE_LEVEL_1:
                CourseCatalogChapterBean chapterBean=(CourseCatalogChapterBean)item;
                if(!TextUtils.isEmpty(chapterBean.getCHAPTER_NAME())){
                    helper.setText(R.id.tvChapterName,chapterBean.getCHAPTER_NAME());
                }

                break;
            case TYPE_LEVEL_2:
                CourseCatalogAct2Bean actBean=(CourseCatalogAct2Bean)item;
                if(!TextUtils.isEmpty(actBean.getACT_TYPE_NAME())){
                    // In this library setGone(id, true) makes the view visible, so the type label
                    // appears only when a type name exists and is removed otherwise.
                    helper.setGone(R.id.tvActType,true);
                    helper.setText(R.id.tvActType,actBean.getACT_TYPE_NAME());
                }else {
                    helper.setGone(R.id.tvActType,false);
                }

                if(!TextUtils.isEmpty(actBean.getACT_NAME())){
                    helper.setText(R.id.tvActName,actBean.getACT_NAME());
                    // The colour is chosen by priority: the current activity is red (#DD2526),
                    // otherwise a finished one with PRO_OVER "Y" is grey (#8D8D8D), and anything
                    // else is dark (#333333).
                    if(actBean.isNow()){
                        helper.setTextColor(R.id.tvActName, Color.parseColor("#DD2526"));
                    }else {
                        if("Y".equals(actBean.getPRO_OVER())){
                            helper.setTextColor(R.id.tvActName, Color.parseColor("#8D8D8D"));
                        }else {
                            helper.setTextColor(R.id.tvActName, Color.parseColor("#333333"));
                        }

                    }

                }

                // For example, with isObserve true and isCanLearn false the row shows icon_lock
                // whatever the progress is. With isCanLearn true, or with isObserve false, the
                // white background and the type and progress icon are used instead.
                if(isObserve){
                    if(!actBean.isCanLearn()){
                        helper.setImageResource(R.id.ivActLogo,R.mipmap.icon_lock);
                        helper.setBackgroundRes(R.id.ivActLogo,R.drawable.bg_circular_icon2);
                    }else {
                        helper.setBackgroundRes(R.id.ivActLogo,R.color.white);
                        // Type "BACT004" uses the video icons for the current and unfinished
                        // states, but a finished activity of any type shows icon_general_done.
                        if("BACT004".equals(actBean.getACT_TYPE_ID())){
                            if(actBean.isNow()){
                                helper.setImageResource(R.id.ivActLogo,R.mipmap.icon_video_general_now);
                            }else {
                                if("Y".equals(actBean.getPRO_OVER())){
                                    helper.setImageResource(R.id.ivActLogo,R.mipmap.icon_general_done);
                                }else {
                                    helper.setImageResource(R.id.ivActLogo,R.mipmap.icon_video_general);
                                }
                            }
                        }else {
                            if(actBean.isNow()){
                                helper.setImageResource(R.id.ivActLogo,R.mipmap.icon_general_now);
                            }else {
                                if("Y".equals(actBean.getPRO_OVER())){
                                    helper.setImageResource(R.id.ivActLogo,R.mipmap.icon_general_done);
                                }else {
                                    helper.setImageResource(R.id.ivActLogo,R.mipmap.icon_general);
                                }
                            }
                        }
                    }
                }else {
                    helper.setBackgroundRes(R.id.ivActLogo,R.color.white);
                    if("BACT004".equals(actBean.getACT_TYPE_ID())){
                        if(actBean.isNow()){
                            helper.setImageResource(R.id.ivActLogo,R.mipmap.icon_video_general_now);
                        }else {
                            if("Y".equals(actBean.getPRO_OVER())){
                                helper.setImageResource(R.id.ivActLogo,R.mipmap.icon_general_done);
                            }else {
                                helper.setImageResource(R.id.ivActLogo,R.mipmap.icon_video_general);
                            }
                        }
                    }else {
                        if(actBean.isNow()){
                            helper.setImageResource(R.id.ivActLogo,R.mipmap.icon_general_now);
                        }else {
                            if("Y".equals(actBean.getPRO_OVER())){
                                helper.setImageResource(R.id.ivActLogo,R.mipmap.icon_general_done);
                            }else {
                                helper.setImageResource(R.id.ivActLogo,R.mipmap.icon_general);
                            }
                        }
                    }
                }

                // The tvLast label is shown only on the current activity.
                if(actBean.isNow()){
                    helper.setGone(R.id.tvLast,true);
                }else {
                    helper.setGone(R.id.tvLast,false);
                }

                // The relearn label needs IS_CLEAN "1" and an unfinished activity. For example,
                // IS_CLEAN "1" with PRO_OVER "N" shows it, and the same item with PRO_OVER "Y"
                // hides it.
                if("1".equals(actBean.getIS_CLEAN())&&!"Y".equals(actBean.getPRO_OVER())){
                    helper.setGone(R.id.tvRelearn,true);
                }else {
                    helper.setGone(R.id.tvRelearn,false);
                }

                // Taps on thirdLayout reach the host through the adapter's child click listener
                // rather than through a listener set here.
                helper.addOnClickListener(R.id.thirdLayout);

                break;
        }

    }

    /**
     * Walks every item, sets the current flag on each activity whose ACT_ID equals id and clears
     * it on all other activities. It returns the index of the last match, or 0 when nothing
     * matches. Every activity's ACT_ID must be non-null, because equals is called on it.
     */
    public int setNow(String id){
        int position=0;
        for (int i=0;i<getData().size();i++){
            MultiItemEntity multiItemEntity=getData().get(i);
            if(multiItemEntity.getItemType()==TYPE_LEVEL_2){
                CourseCatalogAct2Bean actBean=(CourseCatalogAct2Bean)multiItemEntity;
                if(actBean.getACT_ID().equals(id)){
                        actBean.setNow(true);
                        position=i;
                }else {
                    actBean.setNow(false);
                }
            }
        }
        // A full refresh is used because any number of activity rows may have changed their flag.
        notifyDataSetChanged();
        return position;
    }

    /**
     * Returns the first activity whose ACT_ID equals id, or null, and leaves every current flag as
     * it was.
     */
    public CourseCatalogAct2Bean getNow(String id){
        for (MultiItemEntity multiItemEntity:getData()){
            if(multiItemEntity.getItemType()==TYPE_LEVEL_2){
                CourseCatalogAct2Bean actBean=(CourseCatalogAct2Bean)multiItemEntity;
                if(actBean.getACT_ID().equals(id)){
                    return actBean;
                }
            }
        }
        return null;
    }
}
