/*
 * Binds the detail screen's ten view fields under a root view and routes clicks on the participant
 * count and the tutoring button to onViewClicked. The single-argument constructor uses the
 * window's decor view as root. The two clickable views are also kept in fields so that unbind can
 * detach their listeners after clearing the activity's fields. Both listeners are debouncing, so a
 * quick burst of taps is handled as one click.
 */
package com.ixlavia.live.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.ixlavia.live.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class LiveStudyDetailActivity_ViewBinding implements Unbinder {
    private LiveStudyDetailActivity target;

    /**
     * Kept separately because unbind nulls the activity's fields first and still needs these views
     * to remove their listeners.
     */
    private View txtCountsView;
    private View btnTutoringView;

    public LiveStudyDetailActivity_ViewBinding(LiveStudyDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LiveStudyDetailActivity_ViewBinding(LiveStudyDetailActivity target, View source) {
        this.target = target;

        target.mImgLogo = Utils.findRequiredViewAsType(source, R.id.imgLogo, "field 'mImgLogo'", ImageView.class);
        target.mTxtLogo = Utils.findRequiredViewAsType(source, R.id.txtLogo, "field 'mTxtLogo'", TextView.class);
        target.mTxtCourse = Utils.findRequiredViewAsType(source, R.id.txtCourse, "field 'mTxtCourse'", TextView.class);
        target.mTxtCourseDetail = Utils.findRequiredViewAsType(source, R.id.txtCourseDetail, "field 'mTxtCourseDetail'", TextView.class);
        target.mTxtTeacherName = Utils.findRequiredViewAsType(source, R.id.txtTeacherName, "field 'mTxtTeacherName'", SuperTextView.class);
        target.mTxtStarTime = Utils.findRequiredViewAsType(source, R.id.txtStarTime, "field 'mTxtStarTime'", SuperTextView.class);
        target.mTxtOverTime = Utils.findRequiredViewAsType(source, R.id.txtOverTime, "field 'mTxtOverTime'", SuperTextView.class);
        View view;
        // The clickable views are looked up with findRequiredView and then cast, because the same
        // view serves as the field and as the listener host; the failure message names both the
        // field and the handler.
        view = Utils.findRequiredView(source, R.id.txtCounts, "field 'mTxtCounts' and method 'onViewClicked'");
        target.mTxtCounts = Utils.castView(view, R.id.txtCounts, "field 'mTxtCounts'", SuperTextView.class);
        txtCountsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Forwards to the activity passed to the constructor; unbind removes this
                // listener, so it cannot fire after the bindings are cleared.
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnTutoring, "field 'mBtnTutoring' and method 'onViewClicked'");
        target.mBtnTutoring = Utils.castView(view, R.id.btnTutoring, "field 'mBtnTutoring'", Button.class);
        btnTutoringView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Looked up after the clickable views; the order of lookups does not matter, because each
        // is independent and required.
        target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", CommonTitleBar.class);
    }

    @Override
    public void unbind() {
        LiveStudyDetailActivity target = this.target;
        // As with every binding here, unbind may run only once; a repeated call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImgLogo = null;
        target.mTxtLogo = null;
        target.mTxtCourse = null;
        target.mTxtCourseDetail = null;
        target.mTxtTeacherName = null;
        target.mTxtStarTime = null;
        target.mTxtOverTime = null;
        target.mTxtCounts = null;
        target.mBtnTutoring = null;
        target.mTitlebar = null;

        // Detaches the listeners using the saved views, then drops those references as well.
        txtCountsView.setOnClickListener(null);
        txtCountsView = null;
        btnTutoringView.setOnClickListener(null);
        btnTutoringView = null;
    }
}
