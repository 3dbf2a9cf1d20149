/*
 * ButterKnife binding for ReqDialog that fills the dialog's three TextView fields from a source
 * view and routes button taps to onViewClicked. unbind clears those fields and the click listener,
 * and a second unbind throws.
 */
package com.ixlavia.timetable.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlavia.timetable.R;

public class ReqDialog_ViewBinding implements Unbinder {
    private ReqDialog target;

    private View txtGoView;

    public ReqDialog_ViewBinding(ReqDialog target) {
        // Uses the dialog window's decor view as the source.
        this(target, target.getWindow().getDecorView());
    }

    public ReqDialog_ViewBinding(final ReqDialog target, View source) {
        this.target = target;

        target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'mTxtTitle'", TextView.class);
        target.mTxtContent = Utils.findRequiredViewAsType(source, R.id.txtContent, "field 'mTxtContent'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.txtGo, "field 'mTxtGo' and method 'onViewClicked'");
        target.mTxtGo = Utils.castView(view, R.id.txtGo, "field 'mTxtGo'", TextView.class);
        txtGoView = view;
        // The debouncing listener suppresses taps repeated in quick succession, so onViewClicked
        // does not run twice for a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ReqDialog target = this.target;
        // Nulling target marks the binding as spent; a second call fails at this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTxtTitle = null;
        target.mTxtContent = null;
        target.mTxtGo = null;

        // Removes the click listener so the view no longer references the dialog.
        txtGoView.setOnClickListener(null);
        txtGoView = null;
    }
}
