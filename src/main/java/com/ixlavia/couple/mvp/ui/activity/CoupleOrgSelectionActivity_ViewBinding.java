/*
 * Connects the selection screen's layout to its fields and click handler. The constructor finds
 * each required view under the given root, casts it, stores it on the target, and attaches
 * debounced click listeners to the two rows that forward to onViewClicked. unbind reverses this by
 * clearing the fields and detaching the listeners, and it may run only once.
 */
package com.ixlavia.couple.mvp.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlavia.couple.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import de.hdodenhof.circleimageview.CircleImageView;

public class CoupleOrgSelectionActivity_ViewBinding implements Unbinder {
  private CoupleOrgSelectionActivity target;

  private View rlJoinView;

  private View rlCreateView;

  public CoupleOrgSelectionActivity_ViewBinding(CoupleOrgSelectionActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public CoupleOrgSelectionActivity_ViewBinding(final CoupleOrgSelectionActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
    target.civLogo = Utils.findRequiredViewAsType(source, R.id.civLogo, "field 'civLogo'", CircleImageView.class);
    // The row view is also kept in rlJoinView so that unbind can detach its listener after the
    // target's field has been cleared.
    view = Utils.findRequiredView(source, R.id.rlJoin, "field 'rlJoin' and method 'onViewClicked'");
    target.rlJoin = Utils.castView(view, R.id.rlJoin, "field 'rlJoin'", RelativeLayout.class);
    rlJoinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.civLogo2 = Utils.findRequiredViewAsType(source, R.id.civLogo2, "field 'civLogo2'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.rlCreate, "field 'rlCreate' and method 'onViewClicked'");
    target.rlCreate = Utils.castView(view, R.id.rlCreate, "field 'rlCreate'", RelativeLayout.class);
    rlCreateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CoupleOrgSelectionActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of touching views
    // that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.civLogo = null;
    target.rlJoin = null;
    target.civLogo2 = null;
    target.rlCreate = null;

    rlJoinView.setOnClickListener(null);
    rlJoinView = null;
    rlCreateView.setOnClickListener(null);
    rlCreateView = null;
  }
}
