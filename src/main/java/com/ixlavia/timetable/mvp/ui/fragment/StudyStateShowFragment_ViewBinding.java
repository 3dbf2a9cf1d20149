/*
 * Binds the fragment's text views and loading layout from the inflated layout and routes clicks on
 * both buttons to onViewClicked. The constructor does all lookups, and unbind reverses them once.
 */
package com.ixlavia.timetable.mvp.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlavia.timetable.R;

import ezy.ui.layout.LoadingLayout;

public class StudyStateShowFragment_ViewBinding implements Unbinder {
    private StudyStateShowFragment target;

    private View viewTxtOne;
    private View viewTxtTwo;

    public StudyStateShowFragment_ViewBinding(final StudyStateShowFragment target, View source) {
        this.target = target;

        View view;
        // A required lookup throws if the id is missing or the view has a different type.
        target.mTxtHintTitle = Utils.findRequiredViewAsType(source, R.id.txtHintTitle, "field 'mTxtHintTitle'", TextView.class);
        target.mTxtHintSubheading = Utils.findRequiredViewAsType(source, R.id.txtHintSubheading, "field 'mTxtHintSubheading'", TextView.class);
        // One lookup serves both the field and the click listener, and the view is kept so unbind
        // can remove its listener.
        view = Utils.findRequiredView(source, R.id.txtOne, "field 'mTxtOne' and method 'onViewClicked'");
        target.mTxtOne = Utils.castView(view, R.id.txtOne, "field 'mTxtOne'", TextView.class);
        viewTxtOne = view;
        // The debouncing listener drops rapid repeat clicks before calling onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.txtTwo, "field 'mTxtTwo' and method 'onViewClicked'");
        target.mTxtTwo = Utils.castView(view, R.id.txtTwo, "field 'mTxtTwo'", TextView.class);
        viewTxtTwo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.mTxtHintBottom = Utils.findRequiredViewAsType(source, R.id.txtHintBottom, "field 'mTxtHintBottom'", TextView.class);
        target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'mLoading'", LoadingLayout.class);
    }

    @Override
    public void unbind() {
        StudyStateShowFragment target = this.target;
        // A second unbind throws because target was already set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.mTxtHintTitle = null;
        target.mTxtHintSubheading = null;
        target.mTxtOne = null;
        target.mTxtTwo = null;
        target.mTxtHintBottom = null;
        target.mLoading = null;

        // The listeners are removed so the views no longer hold a reference to the fragment.
        viewTxtOne.setOnClickListener(null);
        viewTxtOne = null;
        viewTxtTwo.setOnClickListener(null);
        viewTxtTwo = null;
    }
}
