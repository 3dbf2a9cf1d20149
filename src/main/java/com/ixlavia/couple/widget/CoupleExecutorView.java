/*
 * Builds a row of executor labels from a schedule user list, rebuilding every child whenever the
 * list is set. The entry marked as assigner is kept out of the row and only phrases the first
 * label. At most three executor labels are shown, followed by an ellipsis label when more remain,
 * and each label carries an icon telling whether that user has finished.
 */
package com.ixlavia.couple.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixlavia.couple.R;
import com.ixlavia.couple.app.CoupleGlobal;
import com.ixlavia.couple.mvp.model.bean.CoupleScheduleUserBean;
import com.jess.arms.utils.ArmsUtils;

import java.util.List;

/***
 * 执行人View
 */
public class CoupleExecutorView extends LinearLayout {
    private List<CoupleScheduleUserBean> scheduleUserLists;
    private LayoutInflater layoutInflater;
    /**
     * The assigner entry found by the last rebuild; getView reads it to phrase the first label.
     */
    private CoupleScheduleUserBean mBean;

    public List<CoupleScheduleUserBean> getScheduleUserLists() {
        return scheduleUserLists;
    }

    public void setScheduleUserLists(List<CoupleScheduleUserBean> scheduleUserLists) {
        this.scheduleUserLists = scheduleUserLists;
        notifyDataSetChanged();
    }

    public CoupleExecutorView(Context context) {
        super(context);
    }

    public CoupleExecutorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CoupleExecutorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CoupleExecutorView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Clears all children first, so an empty or null list leaves the row blank.
     */
    public void notifyDataSetChanged() {
        removeAllViews();
        if (scheduleUserLists == null || scheduleUserLists.size() == 0) {
            return;
        }
        int shitOrder = 0;
        LinearLayout.LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.bottomMargin = ArmsUtils.dip2px(getContext(), 10);
        // If several entries have type 1, the last one wins; with none there is no assigner.
        mBean = null;
        for (int i = 0; i < scheduleUserLists.size(); i++) {
            if (scheduleUserLists.get(i).type == 1) {
                mBean = scheduleUserLists.get(i);
            }
        }
        // Example: five entries with one assigner leave four executors; after three labels the
        // count 4 exceeds 3, so the ellipsis is added as the fourth child and the loop stops.
        for (int i = 0; i < scheduleUserLists.size(); i++) {
            // Compared by reference, so only the exact assigner object is skipped.
            if (scheduleUserLists.get(i) != mBean) {
                addView(getView(i), shitOrder, params);
                shitOrder++;
            }
            if (getChildCount() == 3) {
                if (scheduleUserLists.size() - (mBean != null ? 1 : 0) > 3) {
                    addView(addEndView(), shitOrder, params);
                    break;
                }
            }
        }
    }

    private View addEndView() {
        if (layoutInflater == null) {
            layoutInflater = LayoutInflater.from(getContext());
        }
        View view = layoutInflater.inflate(R.layout.couple_layout_executor, null, false);
        TextView txtExecutor = (TextView) view.findViewById(R.id.txtExecutor);
        txtExecutor.setText("...");
        // Clears the compound drawables so the ellipsis carries no status icon.
        txtExecutor.setCompoundDrawables(null, null, null, null);
        return view;
    }

    /**
     * The first child reads as an "assigned to" sentence from the current user's viewpoint. Later
     * children append ", name". With no assigner the first child names only its executor.
     */
    private View getView(int position) {
        // The inflater is created lazily and shared by getView and addEndView.
        if (layoutInflater == null) {
            layoutInflater = LayoutInflater.from(getContext());
        }
        View view = layoutInflater.inflate(R.layout.couple_layout_executor, null, false);
        TextView txtExecutor = (TextView) view.findViewById(R.id.txtExecutor);
        Drawable drawable = null;
        // Because getView runs before addView, a child count of 0 means this entry becomes the
        // first label.
        if (getChildCount() == 0) {
            if (mBean == null) {
                txtExecutor.setText(scheduleUserLists.get(position).ucid.equals(CoupleGlobal.getUcid()) ? "我" : scheduleUserLists.get(position).name);
            } else if (mBean.ucid.equals(CoupleGlobal.getUcid())) {
                txtExecutor.setText("我指派给" + scheduleUserLists.get(position).name);
            } else {
                if (scheduleUserLists.get(position).ucid.equals(CoupleGlobal.getUcid())) {
                    txtExecutor.setText(mBean.name + "指派给我");
                } else {
                    txtExecutor.setText(mBean.name + "指派给" + scheduleUserLists.get(position).name);
                }
            }
        } else {
            if (scheduleUserLists.get(position).ucid.equals(CoupleGlobal.getUcid())) {
                txtExecutor.setText("，我");
            } else {
                txtExecutor.setText("，" + scheduleUserLists.get(position).name);
            }
        }
        // A finshStatus of 1 selects the completion icon; every other value selects the
        // not-completed one.
        if (scheduleUserLists.get(position).finshStatus == 1) {
            drawable = getResources().getDrawable(R.mipmap.couple_agent_completion);
        } else {
            drawable = getResources().getDrawable(R.mipmap.couple_agent_not_completion);
        }
        // setCompoundDrawables draws nothing useful without bounds, so the drawable is sized to
        // its minimum dimensions first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        txtExecutor.setCompoundDrawables(null, null, drawable, null);
        return view;
    }
}
