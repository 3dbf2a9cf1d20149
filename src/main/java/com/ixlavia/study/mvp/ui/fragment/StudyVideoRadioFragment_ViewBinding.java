/*
 * Connects StudyVideoRadioFragment's question-type label, question text and option list to the
 * views with matching IDs in a given root, and sets them back to null on unbind.
 */
package com.ixlavia.study.mvp.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlavia.study.R;

public class StudyVideoRadioFragment_ViewBinding implements Unbinder {
    private StudyVideoRadioFragment target;

    public StudyVideoRadioFragment_ViewBinding(StudyVideoRadioFragment target, View source) {
        this.target = target;

        // A missing view, or one of another type, makes the lookup throw, so the layout must hold
        // all three IDs.
        target.questionType = Utils.findRequiredViewAsType(source, R.id.questionType, "field 'questionType'", TextView.class);
        target.questionContent = Utils.findRequiredViewAsType(source, R.id.questionContent, "field 'questionContent'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        StudyVideoRadioFragment target = this.target;
        // The target is cleared on the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.questionType = null;
        target.questionContent = null;
        target.recyclerView = null;
    }
}
