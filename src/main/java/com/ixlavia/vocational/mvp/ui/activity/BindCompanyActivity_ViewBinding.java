/*
 * Connects BindCompanyActivity's annotated fields and click handler to views in its layout. The
 * constructor finds each view by id under a source view, casts it to the field's type and assigns
 * it. For rlSearch and tvSave it also installs debouncing click listeners that forward to
 * onViewClicked. unbind undoes all of this and can run only once per binding.
 */
package com.ixlavia.vocational.mvp.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlavia.vocational.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.xw.repo.XEditText;

import ezy.ui.layout.LoadingLayout;

public class BindCompanyActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private BindCompanyActivity target;

  /**
   * Kept so that unbind can remove the click listeners from these two views.
   */
  private View rlSearchClick;
  private View tvSaveClick;

  @UiThread
  public BindCompanyActivity_ViewBinding(BindCompanyActivity target) {
    // Searches the whole window's decor view. The required lookups throw if an id is missing, so
    // this must run after the layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindCompanyActivity_ViewBinding(final BindCompanyActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
    // One lookup serves both the field and the click listener, which is why the view is cast
    // separately on the next line.
    view = Utils.findRequiredView(source, R.id.rlSearch, "field 'rlSearch' and method 'onViewClicked'");
    target.rlSearch = Utils.castView(view, R.id.rlSearch, "field 'rlSearch'", RelativeLayout.class);
    rlSearchClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etCompany = Utils.findRequiredViewAsType(source, R.id.etCompany, "field 'etCompany'", XEditText.class);
    target.tcSearchTip = Utils.findRequiredViewAsType(source, R.id.tcSearchTip, "field 'tcSearchTip'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    view = Utils.findRequiredView(source, R.id.tvSave, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tvSave, "field 'tvSave'", TextView.class);
    tvSaveClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BindCompanyActivity target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.rlSearch = null;
    target.etCompany = null;
    target.tcSearchTip = null;
    target.recyclerView = null;
    target.loading = null;
    target.tvSave = null;

    // Listeners are removed so that the views no longer hold the anonymous classes that reference
    // the activity.
    rlSearchClick.setOnClickListener(null);
    rlSearchClick = null;
    tvSaveClick.setOnClickListener(null);
    tvSaveClick = null;
  }
}
