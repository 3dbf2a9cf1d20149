/*
 * Connects CoupleAddScheduleActivity's annotated fields and click handler to the views of its
 * layout, and later disconnects them. The constructor looks up each required view by id, casts it
 * to the field's type and assigns it. For the five clickable layouts it also installs a debouncing
 * listener that forwards to the activity's onClick. It keeps those five views in its own fields so
 * unbind can remove their listeners; unbind clears everything and may run only once.
 */
package com.ixlavia.couple.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlavia.couple.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class CoupleAddScheduleActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A null value marks the bindings as already released.
   */
  private CoupleAddScheduleActivity target;

  /**
   * Clickable views are kept only so unbind can detach their listeners.
   */
  private View view1067;

  private View view1070;

  private View view1076;

  private View view108b;

  private View view1083;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set.
   */
  public CoupleAddScheduleActivity_ViewBinding(CoupleAddScheduleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CoupleAddScheduleActivity_ViewBinding(final CoupleAddScheduleActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw with the quoted field description when a view is missing from the
    // layout. castView does the same for a view of the wrong type.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", CommonTitleBar.class);
    target.mEditTitle = Utils.findRequiredViewAsType(source, R.id.editTitle, "field 'mEditTitle'", EditText.class);
    target.mEditStartTime = Utils.findRequiredViewAsType(source, R.id.editStartTime, "field 'mEditStartTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layoutStartTime, "field 'mLayoutStartTime' and method 'onClick'");
    target.mLayoutStartTime = Utils.castView(view, R.id.layoutStartTime, "field 'mLayoutStartTime'", LinearLayout.class);
    view1067 = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a fast double
    // tap does not open a picker or child screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEditEndTime = Utils.findRequiredViewAsType(source, R.id.editEndTime, "field 'mEditEndTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layoutEndTime, "field 'mLayoutEndTime' and method 'onClick'");
    target.mLayoutEndTime = Utils.castView(view, R.id.layoutEndTime, "field 'mLayoutEndTime'", LinearLayout.class);
    view1070 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEditAddParticipants = Utils.findRequiredViewAsType(source, R.id.editAddParticipants, "field 'mEditAddParticipants'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txtAddParticipants, "field 'mTxtAddParticipants' and method 'onClick'");
    target.mTxtAddParticipants = Utils.castView(view, R.id.txtAddParticipants, "field 'mTxtAddParticipants'", LinearLayout.class);
    view1076 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEditAddress = Utils.findRequiredViewAsType(source, R.id.editAddress, "field 'mEditAddress'", TextView.class);
    target.mEditHint = Utils.findRequiredViewAsType(source, R.id.editHint, "field 'mEditHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layoutHiint, "field 'mLayoutHiint' and method 'onClick'");
    target.mLayoutHiint = Utils.castView(view, R.id.layoutHiint, "field 'mLayoutHiint'", LinearLayout.class);
    view108b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutAddress, "field 'mLayoutAddress' and method 'onClick'");
    target.mLayoutAddress = Utils.castView(view, R.id.layoutAddress, "field 'mLayoutAddress'", LinearLayout.class);
    view1083 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CoupleAddScheduleActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mEditTitle = null;
    target.mEditStartTime = null;
    target.mLayoutStartTime = null;
    target.mEditEndTime = null;
    target.mLayoutEndTime = null;
    target.mEditAddParticipants = null;
    target.mTxtAddParticipants = null;
    target.mEditAddress = null;
    target.mEditHint = null;
    target.mLayoutHiint = null;
    target.mLayoutAddress = null;

    // Listeners are removed before the references are dropped, so the views stop holding the
    // anonymous listeners that capture the activity.
    view1067.setOnClickListener(null);
    view1067 = null;
    view1070.setOnClickListener(null);
    view1070 = null;
    view1076.setOnClickListener(null);
    view1076 = null;
    view108b.setOnClickListener(null);
    view108b = null;
    view1083.setOnClickListener(null);
    view1083 = null;
  }
}
