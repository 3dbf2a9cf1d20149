/*
 * Binds IMTabFragment's title bar, three tab labels and pager from the inflated layout. Clicks on
 * each tab label go to the fragment's onViewClicked through debounced listeners. The label views
 * are also kept here so unbind can detach their listeners after clearing the fragment's fields; a
 * second unbind throws.
 */
package com.ixlavia.im.mvp.ui.fragment;

import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlavia.im.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class IMTabFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which doubles as the already-unbound flag.
   */
  private IMTabFragment target;

  /**
   * This and the next two fields hold the three label views, only so unbind can remove their click
   * listeners.
   */
  private View view1125;

  private View view80;

  private View view84;

  public IMTabFragment_ViewBinding(final IMTabFragment target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", CommonTitleBar.class);
    // A missing id raises an error naming the field and method, so the layout must define all five
    // bound ids.
    view = Utils.findRequiredView(source, R.id.txtInteractiveMessage, "field 'mTxtInteractiveMessage' and method 'onViewClicked'");
    target.mTxtInteractiveMessage = Utils.castView(view, R.id.txtInteractiveMessage, "field 'mTxtInteractiveMessage'", TextView.class);
    view1125 = view;
    // All three labels share one handler; the fragment tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtContacts, "field 'mTxtContacts' and method 'onViewClicked'");
    target.mTxtContacts = Utils.castView(view, R.id.txtContacts, "field 'mTxtContacts'", TextView.class);
    view80 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtGroupChatHint, "field 'mTxtGroupChatHint' and method 'onViewClicked'");
    target.mTxtGroupChatHint = Utils.castView(view, R.id.txtGroupChatHint, "field 'mTxtGroupChatHint'", TextView.class);
    view84 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    IMTabFragment target = this.target;
    // Guards against unbinding twice, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mTxtInteractiveMessage = null;
    target.mTxtContacts = null;
    target.mTxtGroupChatHint = null;
    target.mViewPager = null;

    // Listeners are cleared through the stored views, because the fragment's fields were nulled
    // above.
    view1125.setOnClickListener(null);
    view1125 = null;
    view80.setOnClickListener(null);
    view80 = null;
    view84.setOnClickListener(null);
    view84 = null;
  }
}
