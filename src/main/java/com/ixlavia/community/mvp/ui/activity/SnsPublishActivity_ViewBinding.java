/*
 * Binds layout views to the publish activity's fields by view id; it fails as soon as a required
 * view is missing or has the wrong type. Taps on cancel and publish are routed to onViewClicked
 * through debouncing listeners. The two clicked views are kept so that unbind can remove their
 * listeners, and unbind also nulls every bound field and rejects a second call.
 */
package com.ixlavia.community.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlavia.community.R;
import com.ixlavia.community.widget.EmojiEditText;
import com.ixlavia.community.widget.GridViewNoScroll;
import com.ixlavia.community.widget.keyboard.MenuKeyboard;

public class SnsPublishActivity_ViewBinding implements Unbinder {
  private SnsPublishActivity target;

  private View view2131427426;

  private View view2131427741;

  public SnsPublishActivity_ViewBinding(SnsPublishActivity target) {
    // Uses the window's decor view as the root for all id lookups.
    this(target, target.getWindow().getDecorView());
  }

  public SnsPublishActivity_ViewBinding(final SnsPublishActivity target, View source) {
    this.target = target;

    View view;
    target.publishBar = Utils.findRequiredViewAsType(source, R.id.publishBar, "field 'publishBar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.cancel, "field 'mCancel' and method 'onViewClicked'");
    target.mCancel = Utils.castView(view, R.id.cancel, "field 'mCancel'", TextView.class);
    view2131427426 = view;
    // A debouncing listener, so rapid repeated taps collapse before reaching onViewClicked;
    // publish and cancel share that handler, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.publish, "field 'mPublish' and method 'onViewClicked'");
    target.mPublish = Utils.castView(view, R.id.publish, "field 'mPublish'", TextView.class);
    view2131427741 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mWeiboTitle = Utils.findRequiredViewAsType(source, R.id.weibo_title, "field 'mWeiboTitle'", EditText.class);
    target.mWeiboTitleDivider = Utils.findRequiredView(source, R.id.weibo_title_divider, "field 'mWeiboTitleDivider'");
    target.mWeiboContent = Utils.findRequiredViewAsType(source, R.id.weibo_content, "field 'mWeiboContent'", EmojiEditText.class);
    target.mWeiboGrid = Utils.findRequiredViewAsType(source, R.id.weibo_grid, "field 'mWeiboGrid'", GridViewNoScroll.class);
    target.mKeyboard = Utils.findRequiredViewAsType(source, R.id.keyboard, "field 'mKeyboard'", MenuKeyboard.class);
  }

  @Override
  public void unbind() {
    SnsPublishActivity target = this.target;
    // A second unbind throws because target was already cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.publishBar = null;
    target.mCancel = null;
    target.mPublish = null;
    target.mWeiboTitle = null;
    target.mWeiboTitleDivider = null;
    target.mWeiboContent = null;
    target.mWeiboGrid = null;
    target.mKeyboard = null;

    // Detaching the listeners stops the views from keeping a reference to the activity through
    // their callbacks.
    view2131427426.setOnClickListener(null);
    view2131427426 = null;
    view2131427741.setOnClickListener(null);
    view2131427741 = null;
  }
}
