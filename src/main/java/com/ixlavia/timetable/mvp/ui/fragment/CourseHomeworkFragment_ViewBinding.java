/*
 * Links the fragment's bound fields and its close-icon handler to views in a given layout. The
 * constructor looks up each view by id, fails if one is missing or of the wrong type, and routes
 * clicks on ivTiShiClose through a debouncing listener to onViewClicked. unbind undoes all of this
 * once.
 */
package com.ixlavia.timetable.mvp.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlavia.timetable.R;

public class CourseHomeworkFragment_ViewBinding implements Unbinder {
    private CourseHomeworkFragment target;

    /**
     * Kept only so unbind can detach the click listener from the close icon.
     */
    private View view1135;

    public CourseHomeworkFragment_ViewBinding(final CourseHomeworkFragment target, View source) {
        this.target = target;

        View view;
        target.mLayoutHomework = Utils.findRequiredViewAsType(source, R.id.layoutHomework, "field 'mLayoutHomework'", LinearLayout.class);
        target.mRecyclerViewHomework = Utils.findRequiredViewAsType(source, R.id.recyclerViewHomework, "field 'mRecyclerViewHomework'", RecyclerView.class);
        target.layoutTiShi = Utils.findRequiredViewAsType(source, R.id.layoutTiShi, "field 'layoutTiShi'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.ivTiShiClose, "method 'onViewClicked'");
        view1135 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        CourseHomeworkFragment target = this.target;
        // A second unbind throws instead of clearing fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLayoutHomework = null;
        target.mRecyclerViewHomework = null;
        target.layoutTiShi = null;

        view1135.setOnClickListener(null);
        view1135 = null;
    }
}
