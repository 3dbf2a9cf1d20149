/*
 * Links the calendar activity's two view fields to views in its layout and clears them again. It
 * holds the activity in target until unbind is called, and unbind may be called only once.
 */
package com.ixlavia.im.mvp.ui.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlavia.im.R;
import com.maning.calendarlibrary.MNCalendarVertical;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class IMChatRecordSelectDataActivity_ViewBinding implements Unbinder {
  private IMChatRecordSelectDataActivity target;

  @UiThread
  public IMChatRecordSelectDataActivity_ViewBinding(IMChatRecordSelectDataActivity target) {
    // With only an activity, the window's decor view is the root that views are searched from.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IMChatRecordSelectDataActivity_ViewBinding(IMChatRecordSelectDataActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given type, and
    // the quoted field name is used in the error message.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", CommonTitleBar.class);
    target.mMnCalendarVertical = Utils.findRequiredViewAsType(source, R.id.mnCalendarVertical, "field 'mMnCalendarVertical'", MNCalendarVertical.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IMChatRecordSelectDataActivity target = this.target;
    // A second unbind call hits the null target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means the activity is no longer referenced, even before its fields are
    // set to null.
    this.target = null;

    target.mTitleBar = null;
    target.mMnCalendarVertical = null;
  }
}
