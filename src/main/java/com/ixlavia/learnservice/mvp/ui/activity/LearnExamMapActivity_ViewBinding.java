/*
 * Binds the map screen's title bar and MapView from the view tree into the activity, and nulls
 * them on unbind. A missing or mistyped view fails at once, naming the field. A second unbind
 * throws.
 */
package com.ixlavia.learnservice.mvp.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.ixlavia.learnservice.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class LearnExamMapActivity_ViewBinding implements Unbinder
{
    private LearnExamMapActivity target;

    public LearnExamMapActivity_ViewBinding(LearnExamMapActivity target)
    {
        // Searches from the window's decor view, so the activity's layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public LearnExamMapActivity_ViewBinding(LearnExamMapActivity target, View source)
    {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
        // The MapView must exist here because the activity's lifecycle calls and initData use it.
        target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
    }

    @Override
    public void unbind()
    {
        LearnExamMapActivity target = this.target;
        // The first unbind clears target, so any later call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.mapView = null;
    }
}
