/*
 * Binds six view fields of CoupleMessageForwardActivity to views looked up by resource id, and
 * clears them again through ButterKnife's Unbinder contract. The constructors fill the fields from
 * a root view, and unbind() nulls them so the activity no longer holds its views.
 */
package com.ixlavia.couple.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlavia.couple.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class CoupleMessageForwardActivity_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind() can reach the fields; a null value marks the bindings as already
   * cleared.
   */
  private CoupleMessageForwardActivity target;

  @UiThread
  public CoupleMessageForwardActivity_ViewBinding(CoupleMessageForwardActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CoupleMessageForwardActivity_ViewBinding(CoupleMessageForwardActivity target,
      View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the id is absent or the view has another
    // type, so no field is left silently null.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
    target.selectedListView = Utils.findRequiredViewAsType(source, R.id.selectedListView, "field 'selectedListView'", RecyclerView.class);
    target.keyword = Utils.findRequiredViewAsType(source, R.id.keyword, "field 'keyword'", EditText.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", RelativeLayout.class);
    // The field memberListView is bound to the view with id listView.
    target.memberListView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'memberListView'", ListView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoupleMessageForwardActivity target = this.target;
    // A second unbind() on the same binding fails here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.selectedListView = null;
    target.keyword = null;
    target.searchView = null;
    target.memberListView = null;
    target.emptyView = null;
  }
}
