/*
 * Binds the title bar, RecyclerView and LoadingLayout of the exam-plan screen into the activity,
 * and nulls them on unbind. A missing or mistyped view fails at once, naming the field. The first
 * unbind clears the target, so a second call throws.
 */
package com.ixlavia.learnservice.mvp.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlavia.learnservice.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import ezy.ui.layout.LoadingLayout;

public class LearnExamPlanActivity_ViewBinding implements Unbinder
{
    private LearnExamPlanActivity target;

    public LearnExamPlanActivity_ViewBinding(LearnExamPlanActivity target)
    {
        // Searches the window's decor view, so it must run after the activity's layout has been
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public LearnExamPlanActivity_ViewBinding(LearnExamPlanActivity target, View source)
    {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // initDatas calls showContent on this layout, so it must be present in the layout with
        // this id.
        target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    }

    @Override
    public void unbind()
    {
        LearnExamPlanActivity target = this.target;
        // A repeated unbind fails here because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.recyclerView = null;
        target.loading = null;
    }
}
