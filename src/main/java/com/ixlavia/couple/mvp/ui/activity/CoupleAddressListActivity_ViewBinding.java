/*
 * Connects CoupleAddressListActivity's annotated fields to views found in its layout and routes
 * clicks on the four clickable rows to its onClick method. The constructor must run after the
 * content view is set, because each lookup requires its view to exist. The clickable views are
 * also kept here so that unbind can detach their listeners. unbind clears the activity's fields
 * and those listeners and can succeed only once.
 */
package com.ixlavia.couple.mvp.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlavia.couple.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class CoupleAddressListActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value means the bindings were already
   * cleared.
   */
  private CoupleAddressListActivity target;

  /**
   * Held only so that unbind can remove the click listener from this view.
   */
  private View layoutSearchView;
  private View layoutGroupView;
  private View layoutServiceView;
  private View layoutCompanyInfoView;

  @UiThread
  public CoupleAddressListActivity_ViewBinding(CoupleAddressListActivity target) {
    // Searches from the window's decor view, so the lookup covers the activity's whole view
    // hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CoupleAddressListActivity_ViewBinding(final CoupleAddressListActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", CommonTitleBar.class);
    // Looked up once as a plain view so that the same object both fills the field and receives the
    // listener.
    view = Utils.findRequiredView(source, R.id.layoutSearch, "field 'mLayoutSearch' and method 'onClick'");
    target.mLayoutSearch = Utils.castView(view, R.id.layoutSearch, "field 'mLayoutSearch'", LinearLayout.class);
    layoutSearchView = view;
    // A DebouncingOnClickListener ignores a repeat click that arrives before the previous one has
    // been handled, so a quick double tap starts only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutGroup, "field 'mLayoutGroup' and method 'onClick'");
    target.mLayoutGroup = Utils.castView(view, R.id.layoutGroup, "field 'mLayoutGroup'", LinearLayout.class);
    layoutGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutService, "field 'mLayoutService' and method 'onClick'");
    target.mLayoutService = Utils.castView(view, R.id.layoutService, "field 'mLayoutService'", LinearLayout.class);
    layoutServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTxtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'mTxtName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layoutCompanyInfo, "field 'mLayoutCompanyInfo' and method 'onClick'");
    target.mLayoutCompanyInfo = Utils.castView(view, R.id.layoutCompanyInfo, "field 'mLayoutCompanyInfo'", LinearLayout.class);
    layoutCompanyInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoupleAddressListActivity target = this.target;
    // A second call throws here instead of failing later on views that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first means any later unbind call hits the check above.
    this.target = null;

    target.mTitleBar = null;
    target.mLayoutSearch = null;
    target.mLayoutGroup = null;
    target.mLayoutService = null;
    target.mTxtName = null;
    target.mLayoutCompanyInfo = null;
    target.mRecyclerView = null;

    // Removing the listeners stops these views from calling into the activity after unbinding.
    layoutSearchView.setOnClickListener(null);
    layoutSearchView = null;
    layoutGroupView.setOnClickListener(null);
    layoutGroupView = null;
    layoutServiceView.setOnClickListener(null);
    layoutServiceView = null;
    layoutCompanyInfoView.setOnClickListener(null);
    layoutCompanyInfoView = null;
  }
}
