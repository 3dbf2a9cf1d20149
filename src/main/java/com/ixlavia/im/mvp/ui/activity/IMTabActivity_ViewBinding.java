/*
 * Connects IMTabActivity's annotated fields to views found by id in a source view and routes
 * clicks on the three tab labels to onViewClicked. The constructor does all the lookups, and each
 * lookup fails if its view is missing. unbind reverses the work by nulling the fields and
 * detaching the listeners, and it may run only once per instance.
 */
package com.ixlavia.im.mvp.ui.activity;

import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlavia.im.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class IMTabActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, which is how a second unbind is detected.
     */
    private IMTabActivity target;

    /**
     * Kept only so unbind can remove the click listeners it attached.
     */
    private View viewTxtInteractiveMessage;
    private View viewTxtContacts;
    private View viewTxtGroupChatHint;

    public IMTabActivity_ViewBinding(IMTabActivity target) {
        // With no explicit source, views are looked up in the window's decor view, so the content
        // view must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public IMTabActivity_ViewBinding(final IMTabActivity target, View source) {
        this.target = target;

        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", CommonTitleBar.class);
        View view;
        // The description names both the field and the handler, so a missing view is reported with
        // both.
        view = Utils.findRequiredView(source, R.id.txtInteractiveMessage, "field 'mTxtInteractiveMessage' and method 'onViewClicked'");
        target.mTxtInteractiveMessage = Utils.castView(view, R.id.txtInteractiveMessage, "field 'mTxtInteractiveMessage'", TextView.class);
        viewTxtInteractiveMessage = view;
        // The debouncing listener drops a click that follows another before the first is handled,
        // so a double tap switches tabs once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txtContacts, "field 'mTxtContacts' and method 'onViewClicked'");
        target.mTxtContacts = Utils.castView(view, R.id.txtContacts, "field 'mTxtContacts'", TextView.class);
        viewTxtContacts = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txtGroupChatHint, "field 'mTxtGroupChatHint' and method 'onViewClicked'");
        target.mTxtGroupChatHint = Utils.castView(view, R.id.txtGroupChatHint, "field 'mTxtGroupChatHint'", TextView.class);
        viewTxtGroupChatHint = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        IMTabActivity target = this.target;
        // A second call throws instead of quietly nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
        target.mTxtInteractiveMessage = null;
        target.mTxtContacts = null;
        target.mTxtGroupChatHint = null;
        target.mViewPager = null;

        // Listeners are removed so the views no longer call into the activity after unbinding.
        viewTxtInteractiveMessage.setOnClickListener(null);
        viewTxtInteractiveMessage = null;

        viewTxtContacts.setOnClickListener(null);
        viewTxtContacts = null;

        viewTxtGroupChatHint.setOnClickListener(null);
        viewTxtGroupChatHint = null;
    }
}
