/*
 * Connects StudyPracticeFillFragment to its inflated layout: the constructor finds each of the six
 * views by id, assigns it to the matching fragment field, and wires both buttons to onViewClicked.
 * unbind reverses this by nulling the fields and removing the click listeners. It must run at most
 * once, since a second call throws.
 */
package com.ixlavia.study.mvp.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlavia.commonres.CustomWebView;
import com.ixlavia.study.R;

public class StudyPracticeFillFragment_ViewBinding implements Unbinder {
    private StudyPracticeFillFragment target;

    /**
     * Kept so unbind can detach the listeners after the fragment's fields are cleared.
     */
    private View checkBtnView;
    private View sureAnsView;

    public StudyPracticeFillFragment_ViewBinding(final StudyPracticeFillFragment target, View source) {
        this.target = target;

        // Required lookups throw, naming the quoted field, when the id is missing or the view has
        // the wrong type, so a layout change fails at bind time.
        target.questionType = Utils.findRequiredViewAsType(source, R.id.questionType, "field 'questionType'", TextView.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.questionContent, "field 'webView'", CustomWebView.class);
        target.questionEdit = Utils.findRequiredViewAsType(source, R.id.questionEdit, "field 'questionEdit'", EditText.class);
        View checkBtnR = Utils.findRequiredView(source, R.id.checkBtn, "field 'checkBtn' and method 'onViewClicked'");
        target.checkBtn = Utils.castView(checkBtnR, R.id.checkBtn, "field 'checkBtn'", Button.class);
        checkBtnView = checkBtnR;
        // The debouncing listener drops a click that follows another too closely, so a double tap
        // does not run onViewClicked twice.
        checkBtnR.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View sureAnsR = Utils.findRequiredView(source, R.id.sureAns, "field 'sureAns' and method 'onViewClicked'");
        target.sureAns = Utils.castView(sureAnsR, R.id.sureAns, "field 'sureAns'", Button.class);
        sureAnsView = sureAnsR;
        sureAnsR.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.inputLayout = Utils.findRequiredViewAsType(source, R.id.inputLayout, "field 'inputLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        StudyPracticeFillFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a repeated unbind hit the exception above.
        this.target = null;

        target.questionType = null;
        target.webView = null;
        target.questionEdit = null;
        target.checkBtn = null;
        target.sureAns = null;
        target.inputLayout = null;

        checkBtnView.setOnClickListener(null);
        checkBtnView = null;
        sureAnsView.setOnClickListener(null);
        sureAnsView = null;
    }
}
