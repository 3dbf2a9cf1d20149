/*
 * Butter Knife binding for CoupleCreateOrgActivity. The constructor finds each annotated view
 * under the source root and writes it into the activity's fields. On the four clickable views it
 * sets debouncing listeners that all call onViewClicked. Those four views are also kept here, so
 * unbind can detach their listeners after it clears the activity's fields. unbind may run only
 * once.
 */
package com.ixlavia.couple.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.ixlavia.couple.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.xw.repo.XEditText;

public class CoupleCreateOrgActivity_ViewBinding implements Unbinder {
    private CoupleCreateOrgActivity target;

    /**
     * Kept separately because unbind nulls the activity's fields before it removes these
     * listeners.
     */
    private View tvNumberView;
    private View tvIndustryView;
    private View tvRegionView;
    private View sbCreateView;

    public CoupleCreateOrgActivity_ViewBinding(CoupleCreateOrgActivity target) {
        // With no root given, binding searches the activity's whole window decor view.
        this(target, target.getWindow().getDecorView());
    }

    public CoupleCreateOrgActivity_ViewBinding(final CoupleCreateOrgActivity target, View source) {
        this.target = target;

        View view;
        // The required lookups throw if an id is missing or has the wrong view type; the quoted
        // text names the field in that error.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
        target.etOrg = Utils.findRequiredViewAsType(source, R.id.etOrg, "field 'etOrg'", XEditText.class);
        view = Utils.findRequiredView(source, R.id.tvNumber, "field 'tvNumber' and method 'onViewClicked'");
        target.tvNumber = Utils.castView(view, R.id.tvNumber, "field 'tvNumber'", TextView.class);
        tvNumberView = view;
        // The debouncing listener filters rapid repeat taps before calling onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvIndustry, "field 'tvIndustry' and method 'onViewClicked'");
        target.tvIndustry = Utils.castView(view, R.id.tvIndustry, "field 'tvIndustry'", TextView.class);
        tvIndustryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvRegion, "field 'tvRegion' and method 'onViewClicked'");
        target.tvRegion = Utils.castView(view, R.id.tvRegion, "field 'tvRegion'", TextView.class);
        tvRegionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etAddress = Utils.findRequiredViewAsType(source, R.id.etAddress, "field 'etAddress'", XEditText.class);
        view = Utils.findRequiredView(source, R.id.sbCreate, "field 'sbCreate' and method 'onViewClicked'");
        target.sbCreate = Utils.castView(view, R.id.sbCreate, "field 'sbCreate'", SuperButton.class);
        sbCreateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CoupleCreateOrgActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Target is dropped first, so the binding no longer holds the activity even while the
        // remaining fields are being cleared.
        this.target = null;

        target.titleBar = null;
        target.etOrg = null;
        target.tvNumber = null;
        target.tvIndustry = null;
        target.tvRegion = null;
        target.etAddress = null;
        target.sbCreate = null;

        tvNumberView.setOnClickListener(null);
        tvNumberView = null;

        tvIndustryView.setOnClickListener(null);
        tvIndustryView = null;

        tvRegionView.setOnClickListener(null);
        tvRegionView = null;

        sbCreateView.setOnClickListener(null);
        sbCreateView = null;
    }
}
