/*
 * Attaches IMPersonalInfoActivity's view fields to the views with matching ids, and routes clicks
 * on the chat record row, the chat button and the tag row to onViewClicked. The three clickable
 * views are also kept here, so that unbind can remove their listeners after clearing the
 * activity's fields. A required view missing from the layout makes lookup throw.
 */
package com.ixlavia.im.mvp.ui.activity;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlavia.im.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class IMPersonalInfoActivity_ViewBinding implements Unbinder {
  private IMPersonalInfoActivity target;

  /**
   * Held only so that unbind can detach the click listeners set in the constructor.
   */
  private View chatRecordClickView;
  private View chatClickView;
  private View tagClickView;

  @UiThread
  public IMPersonalInfoActivity_ViewBinding(IMPersonalInfoActivity target) {
    // With no explicit root, views are searched under the window's decor view, so the activity's
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IMPersonalInfoActivity_ViewBinding(final IMPersonalInfoActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", CommonTitleBar.class);
    target.mTxtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'mTxtName'", TextView.class);
    target.mTxtRemarks = Utils.findRequiredViewAsType(source, R.id.txtRemarks, "field 'mTxtRemarks'", TextView.class);
    // Finding the view and casting it are split so that the same view both fills the field and
    // receives the click listener.
    view = Utils.findRequiredView(source, R.id.layoutChatRecord, "field 'mLayoutChatRecord' and method 'onViewClicked'");
    target.mLayoutChatRecord = Utils.castView(view, R.id.layoutChatRecord, "field 'mLayoutChatRecord'", LinearLayout.class);
    chatRecordClickView = view;
    // The debouncing listener drops extra clicks that arrive before the first one has been
    // handled, so a quick double tap does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSwitchMute = Utils.findRequiredViewAsType(source, R.id.switch_mute, "field 'mSwitchMute'", SwitchCompat.class);
    target.mLayoutMute = Utils.findRequiredViewAsType(source, R.id.layoutMute, "field 'mLayoutMute'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.txtChat, "field 'mTxtChat' and method 'onViewClicked'");
    target.mTxtChat = Utils.castView(view, R.id.txtChat, "field 'mTxtChat'", TextView.class);
    chatClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mImgHeader = Utils.findRequiredViewAsType(source, R.id.imgHeader, "field 'mImgHeader'", ImageView.class);
    target.mTxtTagHint = Utils.findRequiredViewAsType(source, R.id.txtTagHint, "field 'mTxtTagHint'", TextView.class);
    target.mTxtTag = Utils.findRequiredViewAsType(source, R.id.txtTag, "field 'mTxtTag'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layoutTag, "field 'mLayoutTag' and method 'onViewClicked'");
    target.mLayoutTag = Utils.castView(view, R.id.layoutTag, "field 'mLayoutTag'", LinearLayout.class);
    tagClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IMPersonalInfoActivity target = this.target;
    // Unbinding twice throws, because the first call nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mTxtName = null;
    target.mTxtRemarks = null;
    target.mLayoutChatRecord = null;
    target.mSwitchMute = null;
    target.mLayoutMute = null;
    target.mTxtChat = null;
    target.mImgHeader = null;
    target.mTxtTagHint = null;
    target.mTxtTag = null;
    target.mLayoutTag = null;

    // Listeners are removed before the references are dropped, so these views no longer call back
    // into the activity.
    chatRecordClickView.setOnClickListener(null);
    chatRecordClickView = null;
    chatClickView.setOnClickListener(null);
    chatClickView = null;
    tagClickView.setOnClickListener(null);
    tagClickView = null;
  }
}
