/*
 * Binds LiveActionActivity's views to its fields and routes clicks on back, customer_service and
 * lookAllLive to onViewClicked. The constructor looks up each id under the source view and throws
 * with the given description if a view is missing or has the wrong type. unbind reverses this by
 * nulling the fields and detaching the listeners, and may be called only once.
 */
package com.ixlavia.live.mvp.ui.activity;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.ixlavia.live.R;

import ezy.ui.layout.LoadingLayout;

public class LiveActionActivity_ViewBinding implements Unbinder {
    private LiveActionActivity target;

    /**
     * The three clickable views are kept so unbind can remove their listeners even after the
     * activity's fields are nulled.
     */
    private View view2131427394;
    private View view2131427459;
    private View view2131427629;

    public LiveActionActivity_ViewBinding(LiveActionActivity target) {
        // Searches from the window's decor view, so every bound id must be inside the activity's
        // window.
        this(target, target.getWindow().getDecorView());
    }

    public LiveActionActivity_ViewBinding(final LiveActionActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
        view2131427394 = view;
        // The debouncing listener ignores a further click until the main thread has handled the
        // previous one, so a double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.customer_service, "field 'customerService' and method 'onViewClicked'");
        target.customerService = Utils.castView(view, R.id.customer_service, "field 'customerService'", LinearLayout.class);
        view2131427459 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", RelativeLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
        target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'loadingLayout'", LoadingLayout.class);
        view = Utils.findRequiredView(source, R.id.lookAllLive, "field 'lookAllLive' and method 'onViewClicked'");
        target.lookAllLive = Utils.castView(view, R.id.lookAllLive, "field 'lookAllLive'", SuperTextView.class);
        view2131427629 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        LiveActionActivity target = this.target;
        // target is nulled on the first unbind, so a second call fails here instead of touching
        // cleared fields.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.back = null;
        target.title = null;
        target.customerService = null;
        target.titleBar = null;
        target.recyclerView = null;
        target.swipeRefresh = null;
        target.loadingLayout = null;
        target.lookAllLive = null;

        // Detaching the listeners stops the views from calling back into the activity after
        // unbind.
        view2131427394.setOnClickListener(null);
        view2131427394 = null;
        view2131427459.setOnClickListener(null);
        view2131427459 = null;
        view2131427629.setOnClickListener(null);
        view2131427629 = null;
    }
}
