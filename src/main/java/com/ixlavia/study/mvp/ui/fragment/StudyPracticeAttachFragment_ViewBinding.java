/*
 * Binds the fragment's views by id and routes check-button clicks to onViewClicked. unbind
 * reverses both and may run only once.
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

public class StudyPracticeAttachFragment_ViewBinding implements Unbinder {
    private StudyPracticeAttachFragment target;

    private View checkBtnView;

    /**
     * Each lookup fails with the quoted field description if the id is missing or the view has
     * another type.
     */
    public StudyPracticeAttachFragment_ViewBinding(final StudyPracticeAttachFragment target, View source) {
        this.target = target;

        target.questionType = Utils.findRequiredViewAsType(source, R.id.questionType, "field 'questionType'", TextView.class);
        target.questionContent = Utils.findRequiredViewAsType(source, R.id.questionContent, "field 'questionContent'", TextView.class);
        target.optionRecycler = Utils.findRequiredViewAsType(source, R.id.optionRecycler, "field 'optionRecycler'", RecyclerView.class);
        target.ansRecycler = Utils.findRequiredViewAsType(source, R.id.ansRecycler, "field 'ansRecycler'", RecyclerView.class);
        View view = Utils.findRequiredView(source, R.id.checkBtn, "field 'checkBtn' and method 'onViewClicked'");
        target.checkBtn = Utils.castView(view, R.id.checkBtn, "field 'checkBtn'", Button.class);
        // Kept so that unbind can remove the click listener.
        checkBtnView = view;
        // The debouncing listener drops rapid repeat clicks before they reach onViewClicked.
        checkBtnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        StudyPracticeAttachFragment target = this.target;
        // A second unbind throws, since target is cleared on the first.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulls the bound fields so the fragment no longer refers to the views.
        target.questionType = null;
        target.questionContent = null;
        target.optionRecycler = null;
        target.ansRecycler = null;
        target.checkBtn = null;

        checkBtnView.setOnClickListener(null);
        checkBtnView = null;
    }
}
