/*
 * Binds InitSettingActivity's title bar, two text fields, two picker labels and submit button to
 * views looked up by id under a source view. The company label, region label and submit button all
 * forward clicks to the activity's onViewClicked. unbind nulls the fields and removes those three
 * listeners, and it may run only once.
 */
package com.ixlavia.vocational.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.ixlavia.vocational.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.xw.repo.XEditText;

public class InitSettingActivity_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind, which makes any later unbind call throw.
     */
    private InitSettingActivity target;

    /**
     * The three clickable views are kept so their listeners can be detached in unbind.
     */
    private View view7f0805b0;
    private View view7f0805f6;
    private View view7f080652;

    public InitSettingActivity_ViewBinding(InitSettingActivity target) {
        // The decor view is the lookup root, so the layout must already be set before this
        // constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    public InitSettingActivity_ViewBinding(final InitSettingActivity target, View source) {
        this.target = target;

        View view;
        // Lookups are required: a missing or wrongly typed view throws at once with the field
        // named in the message.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", XEditText.class);
        target.etPw = Utils.findRequiredViewAsType(source, R.id.etPw, "field 'etPw'", XEditText.class);
        view = Utils.findRequiredView(source, R.id.tvCompany, "field 'tvCompany' and method 'onViewClicked'");
        target.tvCompany = Utils.castView(view, R.id.tvCompany, "field 'tvCompany'", TextView.class);
        view7f0805b0 = view;
        // All three listeners call the same method, which switches on view id. The debouncing
        // listener drops rapid repeat clicks, such as a double tap on submit.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvRegion, "field 'tvRegion' and method 'onViewClicked'");
        target.tvRegion = Utils.castView(view, R.id.tvRegion, "field 'tvRegion'", TextView.class);
        view7f0805f6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.sbSubmit, "field 'sbSubmit' and method 'onViewClicked'");
        target.sbSubmit = Utils.castView(view, R.id.sbSubmit, "field 'sbSubmit'", SuperButton.class);
        view7f080652 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        InitSettingActivity target = this.target;
        // A second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.etName = null;
        target.etPw = null;
        target.tvCompany = null;
        target.tvRegion = null;
        target.sbSubmit = null;

        // Clearing the listeners releases the anonymous listener objects, which capture the
        // activity.
        view7f0805b0.setOnClickListener(null);
        view7f0805b0 = null;
        view7f0805f6.setOnClickListener(null);
        view7f0805f6 = null;
        view7f080652.setOnClickListener(null);
        view7f080652 = null;
    }
}
