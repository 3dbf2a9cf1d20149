/*
 * Binds the list screen's title bar, recycler view and empty view by id onto the activity's
 * fields, and sets them back to null on unbind.
 */
package com.ixlavia.couple.mvp.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlavia.couple.R;
import com.ixlavia.couple.widget.CoupleGlobalEmptyView;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class CoupleLookMicroServerActivity_ViewBinding implements Unbinder {
    private CoupleLookMicroServerActivity target;

    public CoupleLookMicroServerActivity_ViewBinding(CoupleLookMicroServerActivity target) {
        // The one-argument form binds against the window's decor view, so the activity's layout
        // must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public CoupleLookMicroServerActivity_ViewBinding(CoupleLookMicroServerActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, and the
        // string names the field in that error.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", CoupleGlobalEmptyView.class);
    }

    @Override
    public void unbind() {
        CoupleLookMicroServerActivity target = this.target;
        // Unbinding a second time throws, because the first call clears the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.recyclerView = null;
        target.emptyView = null;
    }
}
