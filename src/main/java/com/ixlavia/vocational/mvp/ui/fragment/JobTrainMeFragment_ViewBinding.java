/*
 * Looks up thirteen views by id in a fragment's root view and stores them in JobTrainMeFragment's
 * fields, then clears those fields again in unbind. The constructor does every lookup at once, so
 * it must run after the layout holding all thirteen ids has been inflated. unbind may be called
 * only once, and afterwards the fragment's view fields are null and must not be used.
 */
package com.ixlavia.vocational.mvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlavia.commonres.CustomWebView;
import com.ixlavia.vocational.R;

public class JobTrainMeFragment_ViewBinding implements Unbinder {
    /**
     * Held only so unbind can clear it; a null here means the bindings have already been released.
     */
    private JobTrainMeFragment target;

    public JobTrainMeFragment_ViewBinding(JobTrainMeFragment target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException if the id is missing from source or the view
        // has another type. The quoted field name is used only in that message, and fields
        // assigned before the failing lookup stay set.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", RelativeLayout.class);
        target.titleBarWrite = Utils.findRequiredViewAsType(source, R.id.titleBarWrite, "field 'titleBarWrite'", RelativeLayout.class);
        target.ivMsg = Utils.findRequiredViewAsType(source, R.id.ivMsg, "field 'ivMsg'", ImageView.class);
        target.ivSetting = Utils.findRequiredViewAsType(source, R.id.ivSetting, "field 'ivSetting'", ImageView.class);
        target.ivMsgWrite = Utils.findRequiredViewAsType(source, R.id.ivMsgWrite, "field 'ivMsgWrite'", ImageView.class);
        target.ivSettingWrite = Utils.findRequiredViewAsType(source, R.id.ivSettingWrite, "field 'ivSettingWrite'", ImageView.class);
        target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
        target.x5WebView = Utils.findRequiredViewAsType(source, R.id.x5WebView, "field 'x5WebView'", CustomWebView.class);
        target.ivLoading = Utils.findRequiredViewAsType(source, R.id.ivLoading, "field 'ivLoading'", ImageView.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
        target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
        target.ivBackWrite = Utils.findRequiredViewAsType(source, R.id.ivBackWrite, "field 'ivBackWrite'", ImageView.class);
        target.ivCloseWrite = Utils.findRequiredViewAsType(source, R.id.ivCloseWrite, "field 'ivCloseWrite'", ImageView.class);
    }

    @Override
    public void unbind() {
        // Nulling this.target before clearing the fields makes a second unbind hit the guard and
        // throw, rather than run twice.
        JobTrainMeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.titleBarWrite = null;
        target.ivMsg = null;
        target.ivSetting = null;
        target.ivMsgWrite = null;
        target.ivSettingWrite = null;
        target.swipeRefresh = null;
        target.x5WebView = null;
        target.ivLoading = null;
        target.ivBack = null;
        target.ivClose = null;
        target.ivBackWrite = null;
        target.ivCloseWrite = null;
    }
}
