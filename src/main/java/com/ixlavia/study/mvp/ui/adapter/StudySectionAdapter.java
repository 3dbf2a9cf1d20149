/*
 * Binds a course outline list that mixes header rows and activity rows, and overlays each
 * activity's score and completion state from a second list supplied through setScore. convert
 * renders a row from its StudySectionActBean and uses getActCompletion to find the matching
 * StudyActCompletionBean by activity id. getTaskProgress checks both lists, calling isActRequired
 * against the adapter's own rows, to decide whether every required activity that has a completion
 * record is finished. Calling setScore after the rows are loaded redraws every row so the scores
 * appear.
 */
package com.ixlavia.study.mvp.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixlavia.study.R;
import com.ixlavia.study.mvp.model.bean.StudyActCompletionBean;
import com.ixlavia.study.mvp.model.bean.StudySectionActBean;
import com.ixlavia.study.widget.StudyProgressView;
import com.zzhoujay.richtext.RichText;

import java.util.ArrayList;
import java.util.List;

public class StudySectionAdapter extends BaseMultiItemQuickAdapter<StudySectionActBean, BaseViewHolder> {
    /**
     * Completion records matched by activity id. The list starts empty, so rows show no scores
     * until setScore supplies data.
     */
    private List<StudyActCompletionBean> mData2 = new ArrayList<>();

    public StudySectionAdapter(List<StudySectionActBean> data) {
        super(data);
        addItemType(StudySectionActBean.TYPE_HEADER, R.layout.study_course_item_head);
        addItemType(StudySectionActBean.TYPE_DATA, R.layout.study_course_item);
    }

    public void setScore(List<StudyActCompletionBean> data) {
        // A null or empty list is ignored, so the records already stored and their display stay in
        // place.
        if (data == null || data.size() == 0) {
            return;
        }
        // The list is stored by reference, not copied, and every visible row is rebound to pick up
        // the new scores.
        mData2 = data;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, StudySectionActBean item) {
        switch (helper.getItemViewType()) {
            case StudySectionActBean.TYPE_HEADER:
                // 融入标题
                if (!TextUtils.isEmpty(item.getPinnedHeaderName())) {
                    TextView textView = helper.getView(R.id.courseName);
                    RichText.fromHtml(item.getPinnedHeaderName()).into(textView);
                }
                break;
            case StudySectionActBean.TYPE_DATA:
                // 融入活动里
                if (!TextUtils.isEmpty(item.getACT_NAME())) {
                    TextView textview = helper.getView(R.id.title);
                    RichText.fromHtml(item.getACT_NAME()).into(textview);
                }

                // The type label gets a required or elective suffix only for the codes "Y" and
                // "N". Any other code leaves the label as it was.
                if (!TextUtils.isEmpty(item.getACT_TYPE_NAME()) && !TextUtils.isEmpty(item.getNEED_TYPE_CODE())) {
                    if (item.getNEED_TYPE_CODE().equals("Y")) {
                        helper.setText(R.id.time, item.getACT_TYPE_NAME() + " · 必修");
                    } else if (item.getNEED_TYPE_CODE().equals("N")) {
                        helper.setText(R.id.time, item.getACT_TYPE_NAME() + " · 选修");
                    }

                }

                // Only required activities show the score block, with NEED_POINT as the total, or
                // "0" when it is null or empty. Every branch sets the block's visibility, so a
                // recycled row never keeps a stale block.
                if (!TextUtils.isEmpty(item.getNEED_TYPE_CODE()) && !item.getNEED_TYPE_CODE().equals("")) {
                    if (item.getNEED_TYPE_CODE().equals("Y")) {
                        if (item.getNEED_POINT() != null && item.getNEED_POINT().length() != 0) {
                            helper.setText(R.id.totalScore, item.getNEED_POINT());
                        } else {
                            helper.setText(R.id.totalScore, "0");
                        }
                        helper.getView(R.id.viewstub_score).setVisibility(View.VISIBLE);
                    } else {
                        //选修
                        helper.getView(R.id.viewstub_score).setVisibility(View.GONE);
                    }
                } else {
                    helper.getView(R.id.viewstub_score).setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(item.getACT_ID())) {
                    StudyActCompletionBean completionBean = getActCompletion(item.getACT_ID());
                    if (completionBean != null) {
                        //设置分数
                        if (completionBean.getPoint() != null) {
                            // Concatenating with an empty string turns the point value into text,
                            // and a null point shows "0".
                            helper.setText(R.id.score, completionBean.getPoint() + "");
                        } else {
                            helper.setText(R.id.score, "0");
                        }

                        //完成进度
                        if (completionBean.getPro_over() != null) {
                            // Pro_over selects the state. "Y" shows the finished icon, "" shows an
                            // empty progress bar, and "N" shows the error icon. Any other value is
                            // parsed as a float and passed negated to setPercent, so "40" gives
                            // setPercent(-40).
                            if (completionBean.getPro_over().equals("Y")) {//完成
                                helper.getView(R.id.stateIcon).setVisibility(View.VISIBLE);
                                ((ImageView) helper.getView(R.id.stateIcon)).setImageResource(R.mipmap.study_btn_wancheng);
                                helper.getView(R.id.stateBar).setVisibility(View.GONE);
                            } else if (completionBean.getPro_over().equals("")) {//未完成
                                helper.getView(R.id.stateBar).setVisibility(View.VISIBLE);
                                ((StudyProgressView) helper.getView(R.id.stateBar)).setPercent(0);
                                helper.getView(R.id.stateBar).invalidate();
                                helper.getView(R.id.stateIcon).setVisibility(View.GONE);
                            } else if (completionBean.getPro_over().equals("N")) {//出错了
                                helper.getView(R.id.stateIcon).setVisibility(View.VISIBLE);
                                ((ImageView) helper.getView(R.id.stateIcon)).setImageResource(R.mipmap.study_btn_cuowu);
                                helper.getView(R.id.stateBar).setVisibility(View.GONE);
                            } else {//正在进行
                                float percent = Float.parseFloat(completionBean.getPro_over());
                                helper.getView(R.id.stateBar).setVisibility(View.VISIBLE);
                                ((StudyProgressView) helper.getView(R.id.stateBar)).setPercent(-(percent));
                                helper.getView(R.id.stateBar).invalidate();
                                helper.getView(R.id.stateIcon).setVisibility(View.GONE);
                            }
                        }
                    }
                }
                // Clicks on the title and on the whole item are routed to the adapter's item child
                // click listener.
                helper.addOnClickListener(R.id.title).addOnClickListener(R.id.rl_course_item);

                break;
        }
    }

    /**
     * Linear search that returns the first record whose act id equals actId. It returns null for
     * an empty id, when no records are stored, or when nothing matches.
     */
    public StudyActCompletionBean getActCompletion(String actId) {
        if (TextUtils.isEmpty(actId)) return null;
        if (mData2 == null || mData2.size() == 0) {
            return null;
        }
        for (int i = 0; i < mData2.size(); i++) {
            if (mData2.get(i).getAct_id().equals(actId)) {
                return mData2.get(i);
            }
        }
        return null;
    }


    /**
     * Returns true when no records are stored. Otherwise it returns false as soon as a record not
     * marked "Y" belongs to an activity that isActRequired reports as required. Activities without
     * any record are never examined.
     */
    public boolean getTaskProgress() {
        if (mData2 == null || mData2.size() == 0) {
            return true;
        }

        for (StudyActCompletionBean item : mData2) {
            if (!"Y".equals(item.getPro_over())) {
                if (isActRequired(item.getAct_id())) {//必修
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * True when any row with this activity id has NEED_TYPE_CODE "Y". False when the adapter holds
     * no rows.
     */
    private boolean isActRequired(String actId) {
        if (getData().size() == 0) {
            return false;
        }
        for (StudySectionActBean item : getData()) {
            if (actId.equals(item.getACT_ID())) {
                if ("Y".equals(item.getNEED_TYPE_CODE())) {
                    return true;
                }
            }
        }
        return false;
    }
}
