/*
 * Looks up the fragment's question views and check button by id in the given source view and
 * assigns them to its fields. It also routes clicks on the button to onViewClicked. unbind clears
 * those fields and the listener, and may be called only once.
 */
package com.ixlavia.study.mvp.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlavia.study.R;

public class StudyPracticeRadioFragment_ViewBinding implements Unbinder {
    private StudyPracticeRadioFragment target;
    private View view822e;

    public StudyPracticeRadioFragment_ViewBinding(final StudyPracticeRadioFragment target, View source) {
        this.target = target;
        View view;
        target.questionType = Utils.findRequiredViewAsType(source, R.id.questionType, "field 'questionType'", TextView.class);
        target.questionContent = Utils.findRequiredViewAsType(source, R.id.questionContent, "field 'questionContent'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // The button view is kept in view822e so that unbind can remove its click listener.
        view = Utils.findRequiredView(source, R.id.checkBtn, "field 'checkBtn' and method 'onViewClicked'");
        target.checkBtn = Utils.castView(view, R.id.checkBtn, "field 'checkBtn'", Button.class);
        view822e = view;
        // The debouncing listener filters out rapid repeat clicks before they reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        StudyPracticeRadioFragment target = this.target;
        // target is cleared by the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.questionType = null;
        target.questionContent = null;
        target.recyclerView = null;
        target.checkBtn = null;
        view822e.setOnClickListener(null);
        view822e = null;
    }
}
