/*
 * Finds the forecast screen's views in a view tree and stores them in the activity's
 * package-visible fields, then clears those fields again in unbind. The one-argument constructor
 * searches the activity window's decor view, so the content layout must already be set when it
 * runs. Each lookup through ButterKnife's Utils fails at once, naming the field, if its id is
 * missing or the view has the wrong type. After unbind the activity must not touch these fields. A
 * second call to unbind throws.
 */
package com.ixlavia.learnservice.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlavia.learnservice.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class LearnExamInfoForecastActivity_ViewBinding implements Unbinder
{
    /**
     * Holds the activity while it is bound; unbind sets it to null, and that null is how a
     * repeated unbind is detected.
     */
    private LearnExamInfoForecastActivity target;

    /**
     * Uses the whole window as the search root, so any view in the activity's layout can be found.
     */
    public LearnExamInfoForecastActivity_ViewBinding(LearnExamInfoForecastActivity target)
    {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Assigns every field in one pass; the first missing or mistyped view throws, so any fields
     * after it stay unset.
     */
    public LearnExamInfoForecastActivity_ViewBinding(LearnExamInfoForecastActivity target, View source)
    {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
        target.tvScoreType = Utils.findRequiredViewAsType(source, R.id.tv_scoreType, "field 'tvScoreType'", TextView.class);
        target.llScoreType = Utils.findRequiredViewAsType(source, R.id.ll_scoreType, "field 'llScoreType'", LinearLayout.class);
        target.txtExamScorePercent = Utils.findRequiredViewAsType(source, R.id.txt_examScorePercent, "field 'txtExamScorePercent'", TextView.class);
        target.txtExamScore = Utils.findRequiredViewAsType(source, R.id.txt_examScore, "field 'txtExamScore'", TextView.class);
        target.txtExamScore1Percent = Utils.findRequiredViewAsType(source, R.id.txt_examScore1Percent, "field 'txtExamScore1Percent'", TextView.class);
        target.txtExamScore1 = Utils.findRequiredViewAsType(source, R.id.txt_examScore1, "field 'txtExamScore1'", TextView.class);
        target.tvTeacherPhoto = Utils.findRequiredViewAsType(source, R.id.tv_teacherPhoto, "field 'tvTeacherPhoto'", ImageView.class);
        target.tvTeacherAdviceTitle = Utils.findRequiredViewAsType(source, R.id.tv_teacherAdviceTitle, "field 'tvTeacherAdviceTitle'", TextView.class);
        target.tvTeacherAdviceText = Utils.findRequiredViewAsType(source, R.id.tv_teacherAdviceText, "field 'tvTeacherAdviceText'", TextView.class);
        target.tvTeacherAdviceContent = Utils.findRequiredViewAsType(source, R.id.tv_teacherAdviceContent, "field 'tvTeacherAdviceContent'", TextView.class);
        // These four fields are bound as plain View with no cast, so the layout may use any view
        // type for these ids.
        target.vExamScorePercent = Utils.findRequiredView(source, R.id.v_examScorePercent, "field 'vExamScorePercent'");
        target.vSubExamScorePercent = Utils.findRequiredView(source, R.id.v_subExamScorePercent, "field 'vSubExamScorePercent'");
        target.vExamScore = Utils.findRequiredView(source, R.id.v_examScore, "field 'vExamScore'");
        target.vSubExamScore = Utils.findRequiredView(source, R.id.v_subExamScore, "field 'vSubExamScore'");
    }

    @Override
    public void unbind()
    {
        LearnExamInfoForecastActivity target = this.target;
        // Guards against a double unbind: the first call cleared target, so a second call fails
        // here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clears the stored reference before nulling the fields, so the binding no longer holds
        // the activity.
        this.target = null;

        target.titleBar = null;
        target.tvScoreType = null;
        target.llScoreType = null;
        target.txtExamScorePercent = null;
        target.txtExamScore = null;
        target.txtExamScore1Percent = null;
        target.txtExamScore1 = null;
        target.tvTeacherPhoto = null;
        target.tvTeacherAdviceTitle = null;
        target.tvTeacherAdviceText = null;
        target.tvTeacherAdviceContent = null;
        target.vExamScorePercent = null;
        target.vSubExamScorePercent = null;
        target.vExamScore = null;
        target.vSubExamScore = null;
    }
}
