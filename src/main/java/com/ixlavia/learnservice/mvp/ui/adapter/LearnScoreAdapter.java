/*
 * Shows a two-level score list that can fold: term headers (LearnGradesBean, view type 0) sit
 * above course rows (LearnCourseBean, view type 1), and each level has its own layout. Tapping a
 * header toggles the base adapter's expand or collapse for that header. Tapping a course opens
 * LearnScoreDetailActivity with that course. The list must hold header beans for type 0 and course
 * beans for type 1, because convert casts each item by its view type.
 */
package com.ixlavia.learnservice.mvp.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ixlavia.learnservice.R;
import com.ixlavia.learnservice.mvp.model.bean.LearnCourseBean;
import com.ixlavia.learnservice.mvp.model.bean.LearnGradesBean;
import com.ixlavia.learnservice.mvp.ui.activity.LearnScoreDetailActivity;

import java.util.List;

public class LearnScoreAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {


    /**
     * View type for term header rows; a bean's item type must equal this for the header layout and
     * cast to apply.
     */
    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;
    /**
     * Context from the constructor, used only to start the detail activity from a course click.
     */
    private Context mContext;

    public LearnScoreAdapter(Context context, List<MultiItemEntity> data) {
        super(data);
        mContext = context;
        // Each view type is tied to its layout here; an item reporting a type not registered has
        // no layout to inflate.
        addItemType(TYPE_LEVEL_0, R.layout.learn_item_score_header);
        addItemType(TYPE_LEVEL_1, R.layout.learn_item_score_content);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        // The cast in each case holds only when the item's reported type matches its bean class.
        switch (helper.getItemViewType()) {
            case TYPE_LEVEL_0: {
                final LearnGradesBean gradesBean = (LearnGradesBean) item;
                // The term name is wrapped in the header label, e.g. term name "2" gives "第2学期";
                // the arrow image follows the current expansion state.
                helper.setText(R.id.tv_head, "第" + gradesBean.getTermName() + "学期")
                        .setImageResource(R.id.tv_arrow, gradesBean.isExpanded() ? R.mipmap.learn_bottom_icon : R.mipmap.learn_lift_icon);
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Position is read at click time rather than bind time, since expanding or
                        // collapsing other terms shifts rows after this one was bound.
                        int pos = helper.getAdapterPosition();
                        // isExpanded is read before collapse or expand changes it, so the arrow is
                        // set to the state the header is about to enter.
                        if (gradesBean.isExpanded()) {
                            helper.setImageResource(R.id.tv_arrow, R.mipmap.learn_lift_icon);
                            collapse(pos);
                        } else {
                            helper.setImageResource(R.id.tv_arrow, R.mipmap.learn_bottom_icon);
                            expand(pos);
                        }
                    }
                });
                break;
            }
            case TYPE_LEVEL_1: {
                final LearnCourseBean courseBean = (LearnCourseBean) item;

                // A null state leaves txtPass untouched, as does any value other than "1" to "4";
                // only "1" gets the first colour, the rest share the second.
                if (courseBean.getScoreState() != null) {
                    if (courseBean.getScoreState().equals("1")) {
                        setPass(helper.getView(R.id.txtPass), "已通过", 0xff23ac38);
                    } else if (courseBean.getScoreState().equals("0")) {
                        setPass(helper.getView(R.id.txtPass), "未通过", 0xffe73838);
                    } else if (courseBean.getScoreState().equals("2")) {
                        setPass(helper.getView(R.id.txtPass), "学习中", 0xffe73838);
                    }else if (courseBean.getScoreState().equals("3")) {
                        setPass(helper.getView(R.id.txtPass), "登记中", 0xffe73838);
                    }else if (courseBean.getScoreState().equals("4")) {
                        setPass(helper.getView(R.id.txtPass), "未学习", 0xffe73838);
                    }
                }
                helper.setText(R.id.txtTitle, courseBean.getKcmc());
                // Null or empty scores show "--" instead of a blank.
                String studyScore = "--";
                if (!TextUtils.isEmpty(courseBean.getStudyScore()))
                    studyScore = courseBean.getStudyScore();
                helper.setText(R.id.studyScore, studyScore);
                String examScore = "--";
                if (!TextUtils.isEmpty(courseBean.getExamScore()))
                    examScore = courseBean.getExamScore();
                helper.setText(R.id.examScore, examScore);
                String sumScore = "--";
                if (!TextUtils.isEmpty(courseBean.getSumScore()))
                    sumScore = courseBean.getSumScore();
                helper.setText(R.id.totalScore, sumScore);
                // Credits default to "0"; e.g. xf "3" gives "<kclbmName>  <ksfsName>   3学分", with
                // two spaces then three as separators.
                String xf = "0";
                if (!TextUtils.isEmpty(courseBean.getXf()))
                    xf = courseBean.getXf();
                helper.setText(R.id.txtContent, courseBean.getKclbmName() + "  " + courseBean.getKsfsName() + "   "+xf+"学分");
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LearnScoreDetailActivity.startActivity(mContext, courseBean);
                    }
                });

                break;
            }
        }
    }

    /**
     * Writes the label text and an ARGB colour into the status view.
     */
    private void setPass(TextView txt, CharSequence value, int color) {
        txt.setText(value);
        txt.setTextColor(color);
    }
}
