/*
 * Binds RegionActivity's twelve annotated view fields from the layout using ButterKnife. Only
 * tvDistrict gets a click listener, which calls the activity's no-argument onViewClicked. unbind
 * sets all twelve fields back to null, removes that listener, and throws if it is called twice.
 */
package com.ixlavia.vocational.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlavia.commonres.SideBar;
import com.ixlavia.vocational.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zhy.view.flowlayout.TagFlowLayout;

import ezy.ui.layout.LoadingLayout;

public class RegionActivity_ViewBinding implements Unbinder {
  private RegionActivity target;
  /**
   * Kept so unbind can remove the click listener after the target field is cleared.
   */
  private View tvDistrictView;

  @UiThread
  public RegionActivity_ViewBinding(RegionActivity target) {
    // Uses the window's decor view as the root, so every id must be present in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegionActivity_ViewBinding(final RegionActivity target, View source) {
    this.target = target;

    // Throws at bind time if a required view is missing or has the wrong type, not later when it
    // is first used.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
    target.tvRelocation = Utils.findRequiredViewAsType(source, R.id.tvRelocation, "field 'tvRelocation'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tvLocation, "field 'tvLocation'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tvSearch, "field 'tvSearch'", TextView.class);
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flowLayout, "field 'flowLayout'", TagFlowLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.dialog = Utils.findRequiredViewAsType(source, R.id.dialog, "field 'dialog'", TextView.class);
    target.sidrbar = Utils.findRequiredViewAsType(source, R.id.sidrbar, "field 'sidrbar'", SideBar.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tvDistrict, "field 'tvDistrict' and method 'onViewClicked'");
    target.tvDistrict = Utils.castView(view, R.id.tvDistrict, "field 'tvDistrict'", TextView.class);
    tvDistrictView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls onViewClicked without the view because this is the only clickable view bound here.
        target.onViewClicked();
      }
    });
    // Looked up after the click wiring; the order does not matter, since every lookup searches the
    // same source view.
    target.flowDistLayout = Utils.findRequiredViewAsType(source, R.id.flowDistLayout, "field 'flowDistLayout'", TagFlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegionActivity target = this.target;
    // Clears the target first, so a second unbind fails at once instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvRelocation = null;
    target.tvLocation = null;
    target.etSearch = null;
    target.tvSearch = null;
    target.flowLayout = null;
    target.recyclerView = null;
    target.dialog = null;
    target.sidrbar = null;
    target.loading = null;
    target.tvDistrict = null;
    target.flowDistLayout = null;

    // Removing the listener stops tvDistrict from calling the activity after unbind.
    tvDistrictView.setOnClickListener(null);
    tvDistrictView = null;
  }
}
