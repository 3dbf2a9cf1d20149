/*
 * Connects IMGroupDataActivity's annotated fields to the views in its layout and sends clicks to
 * onViewClicked. The constructor looks up every view by id, stopping with an error if one is
 * missing or of the wrong type, and gives the five clickable views a debouncing click listener,
 * keeping them in view1 to view5. unbind reverses this once: it clears the activity's fields and
 * those listeners, and a second call throws.
 */
package com.ixlavia.im.mvp.ui.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.SwitchCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlavia.im.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import ezy.ui.layout.LoadingLayout;

public class IMGroupDataActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as already cleared.
   */
  private IMGroupDataActivity target;

  /**
   * view1 to view5 are kept only so unbind can detach their listeners: txtFile, txtNotice,
   * txtTable, txtGroupNumber and layoutChatRecord, in that order.
   */
  private View view1;

  private View view2;

  private View view3;

  private View view4;

  private View view5;

  @UiThread
  public IMGroupDataActivity_ViewBinding(IMGroupDataActivity target) {
    // Uses the window's decor view as the search root, so any id in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IMGroupDataActivity_ViewBinding(final IMGroupDataActivity target, View source) {
    this.target = target;

    View view;
    // Throws with this field description if the id is not in the layout, and fails the same way if
    // the view is not of the given class.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", CommonTitleBar.class);
    target.mTxtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'mTxtName'", TextView.class);
    target.mTxtRemarks = Utils.findRequiredViewAsType(source, R.id.txtRemarks, "field 'mTxtRemarks'", TextView.class);
    // Clickable views are found untyped first, so the same view can be cast for the field and also
    // get the click listener.
    view = Utils.findRequiredView(source, R.id.txtFile, "field 'mTxtFile' and method 'onViewClicked'");
    target.mTxtFile = Utils.castView(view, R.id.txtFile, "field 'mTxtFile'", TextView.class);
    view1 = view;
    // The debouncing listener drops a repeat click that comes before the previous one has been
    // handled, so a fast double tap opens one screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtNotice, "field 'mTxtNotice' and method 'onViewClicked'");
    target.mTxtNotice = Utils.castView(view, R.id.txtNotice, "field 'mTxtNotice'", TextView.class);
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtTable, "field 'mTxtTable' and method 'onViewClicked'");
    target.mTxtTable = Utils.castView(view, R.id.txtTable, "field 'mTxtTable'", TextView.class);
    view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtGroupNumber, "field 'mTxtGroupNumber' and method 'onViewClicked'");
    target.mTxtGroupNumber = Utils.castView(view, R.id.txtGroupNumber, "field 'mTxtGroupNumber'", TextView.class);
    view4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are only looked up and assigned.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwitchDisturb = Utils.findRequiredViewAsType(source, R.id.switch_disturb, "field 'mSwitchDisturb'", SwitchCompat.class);
    target.mSwitchJustTeacher = Utils.findRequiredViewAsType(source, R.id.switch_just_teacher, "field 'mSwitchJustTeacher'", SwitchCompat.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'mLoading'", LoadingLayout.class);
    view = Utils.findRequiredView(source, R.id.layoutChatRecord, "field 'mLayoutChatRecord' and method 'onViewClicked'");
    target.mLayoutChatRecord = Utils.castView(view, R.id.layoutChatRecord, "field 'mLayoutChatRecord'", LinearLayout.class);
    view5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLayoutJustTeacher = Utils.findRequiredViewAsType(source, R.id.layoutJustTeacher, "field 'mLayoutJustTeacher'", LinearLayout.class);
    target.mSwitchMute = Utils.findRequiredViewAsType(source, R.id.switch_mute, "field 'mSwitchMute'", SwitchCompat.class);
    target.mLayoutMute = Utils.findRequiredViewAsType(source, R.id.layoutMute, "field 'mLayoutMute'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IMGroupDataActivity target = this.target;
    // Clearing target first makes any second unbind throw here instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the activity drop its references to the views.
    target.mTitleBar = null;
    target.mTxtName = null;
    target.mTxtRemarks = null;
    target.mTxtFile = null;
    target.mTxtNotice = null;
    target.mTxtTable = null;
    target.mTxtGroupNumber = null;
    target.mRecyclerView = null;
    target.mSwitchDisturb = null;
    target.mSwitchJustTeacher = null;
    target.mLoading = null;
    target.mLayoutChatRecord = null;
    target.mLayoutJustTeacher = null;
    target.mSwitchMute = null;
    target.mLayoutMute = null;

    // Removing the listeners stops later clicks from reaching onViewClicked on an unbound
    // activity.
    view1.setOnClickListener(null);
    view1 = null;
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
    view4.setOnClickListener(null);
    view4 = null;
    view5.setOnClickListener(null);
    view5 = null;
  }
}
