/*
 * Butter Knife view binding for CoupleFileViewerActivity: the constructor looks up each view id in
 * a root view and stores the view in the matching activity field, and unbind sets those fields
 * back to null. The binding has to be created before the activity touches any of these fields, and
 * unbind can succeed only once per binding.
 */
package com.ixlavia.couple.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlavia.couple.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class CoupleFileViewerActivity_ViewBinding implements Unbinder {
    private CoupleFileViewerActivity target;

    @UiThread
    public CoupleFileViewerActivity_ViewBinding(CoupleFileViewerActivity target) {
        // Without an explicit root view, lookups search the activity's whole window through its
        // decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CoupleFileViewerActivity_ViewBinding(CoupleFileViewerActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from source or the view is not of the given
        // class; the quoted field name goes into that error message.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
        target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.size = Utils.findRequiredViewAsType(source, R.id.size, "field 'size'", TextView.class);
        target.fileProgressBar = Utils.findRequiredViewAsType(source, R.id.fileProgressBar, "field 'fileProgressBar'", ProgressBar.class);
        target.progressSizeText = Utils.findRequiredViewAsType(source, R.id.progressSizeText, "field 'progressSizeText'", TextView.class);
        target.progressTxt = Utils.findRequiredViewAsType(source, R.id.progressTxt, "field 'progressTxt'", TextView.class);
        target.downloadPanel = Utils.findRequiredViewAsType(source, R.id.downloadPanel, "field 'downloadPanel'", RelativeLayout.class);
        target.stopDownLoadButton = Utils.findRequiredViewAsType(source, R.id.stopDownLoadButton, "field 'stopDownLoadButton'", AppCompatButton.class);
        target.downLoadButton = Utils.findRequiredViewAsType(source, R.id.downLoadButton, "field 'downLoadButton'", AppCompatButton.class);
        target.openFileButton = Utils.findRequiredViewAsType(source, R.id.openFileButton, "field 'openFileButton'", AppCompatButton.class);
        target.path = Utils.findRequiredViewAsType(source, R.id.path, "field 'path'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CoupleFileViewerActivity target = this.target;
        // A second unbind call fails here, since the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Setting every bound field to null drops the activity's references to these views once
        // the binding is released.
        target.titleBar = null;
        target.icon = null;
        target.name = null;
        target.size = null;
        target.fileProgressBar = null;
        target.progressSizeText = null;
        target.progressTxt = null;
        target.downloadPanel = null;
        target.stopDownLoadButton = null;
        target.downLoadButton = null;
        target.openFileButton = null;
        target.path = null;
    }
}
