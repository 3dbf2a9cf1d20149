/*
 * Ties CoupleScheduleDetailedActivity's seven view fields to views by id. The constructors look
 * each view up under the given root and cast it, and unbind clears the fields once, rejecting a
 * second call.
 */
package com.ixlavia.couple.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlavia.couple.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class CoupleScheduleDetailedActivity_ViewBinding implements Unbinder {
  private CoupleScheduleDetailedActivity target;

  @UiThread
  public CoupleScheduleDetailedActivity_ViewBinding(CoupleScheduleDetailedActivity target) {
    // Defaults the root to the window's decor view, so ids resolve anywhere in the activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CoupleScheduleDetailedActivity_ViewBinding(CoupleScheduleDetailedActivity target,
      View source) {
    this.target = target;

    // Each lookup requires the id to exist and the view to have the stated type; the quoted field
    // name appears in the error if either check fails.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", CommonTitleBar.class);
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'mTxtTitle'", TextView.class);
    target.mTxtStartTime = Utils.findRequiredViewAsType(source, R.id.txtStartTime, "field 'mTxtStartTime'", TextView.class);
    target.mTxtEndTime = Utils.findRequiredViewAsType(source, R.id.txtEndTime, "field 'mTxtEndTime'", TextView.class);
    target.mTxtAddParticipants = Utils.findRequiredViewAsType(source, R.id.txtAddParticipants, "field 'mTxtAddParticipants'", TextView.class);
    target.mTxtAddress = Utils.findRequiredViewAsType(source, R.id.txtAddress, "field 'mTxtAddress'", TextView.class);
    target.mTxtRemind = Utils.findRequiredViewAsType(source, R.id.txtRemind, "field 'mTxtRemind'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoupleScheduleDetailedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes any later unbind hit the exception thrown just before it.
    this.target = null;

    target.mTitleBar = null;
    target.mTxtTitle = null;
    target.mTxtStartTime = null;
    target.mTxtEndTime = null;
    target.mTxtAddParticipants = null;
    target.mTxtAddress = null;
    // No click listeners are set by this binding, so clearing the field references is all unbind
    // has to do.
    target.mTxtRemind = null;
  }
}
