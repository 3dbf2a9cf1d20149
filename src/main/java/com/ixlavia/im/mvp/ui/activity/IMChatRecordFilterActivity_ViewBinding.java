/*
 * Binds the title bar and the two filter rows of the filter activity, and sends clicks on both
 * rows to its onViewClicked. The row views are also kept in their own fields, so unbind can remove
 * the click listeners after it clears the activity's fields. Binding must come before unbinding,
 * and unbinding can happen only once.
 */
package com.ixlavia.im.mvp.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlavia.im.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class IMChatRecordFilterActivity_ViewBinding implements Unbinder {
  private IMChatRecordFilterActivity target;

  /**
   * Kept apart from the target's fields because unbind nulls those first and still needs these
   * views to remove their listeners.
   */
  private View mLayoutJustTeacherView;
  private View mLayoutDateView;

  public IMChatRecordFilterActivity_ViewBinding(IMChatRecordFilterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IMChatRecordFilterActivity_ViewBinding(final IMChatRecordFilterActivity target,
      View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", CommonTitleBar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.layoutJustTeacher, "field 'mLayoutJustTeacher' and method 'onViewClicked'");
    target.mLayoutJustTeacher = Utils.castView(view, R.id.layoutJustTeacher, "field 'mLayoutJustTeacher'", LinearLayout.class);
    mLayoutJustTeacherView = view;
    // The debouncing listener ignores clicks that arrive before the next frame after a handled
    // one, so a quick double tap opens only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutDate, "field 'mLayoutDate' and method 'onViewClicked'");
    target.mLayoutDate = Utils.castView(view, R.id.layoutDate, "field 'mLayoutDate'", LinearLayout.class);
    mLayoutDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    IMChatRecordFilterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mLayoutJustTeacher = null;
    target.mLayoutDate = null;

    // Removing the listeners drops their reference to the activity.
    mLayoutJustTeacherView.setOnClickListener(null);
    mLayoutJustTeacherView = null;
    mLayoutDateView.setOnClickListener(null);
    mLayoutDateView = null;
  }
}
