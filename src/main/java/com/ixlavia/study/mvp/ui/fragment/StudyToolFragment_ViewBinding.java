/*
 * Connects StudyToolFragment's grid field to the toolGridView view found in a given root and
 * clears that field again on unbind. Unbind may run only once; a second call throws
 * IllegalStateException.
 */
package com.ixlavia.study.mvp.ui.fragment;

import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlavia.study.R;

public class StudyToolFragment_ViewBinding implements Unbinder {
    private StudyToolFragment target;

    public StudyToolFragment_ViewBinding(StudyToolFragment target, View source) {
        this.target = target;

        target.toolGridView = Utils.findRequiredViewAsType(source, R.id.toolGridView, "field 'toolGridView'", GridView.class);
    }

    @Override
    public void unbind() {
        StudyToolFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolGridView = null;
    }
}
