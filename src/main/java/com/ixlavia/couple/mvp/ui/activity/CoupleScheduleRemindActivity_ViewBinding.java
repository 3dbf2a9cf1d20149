/*
 * Connects CoupleScheduleRemindActivity's annotated fields to views in its layout and routes
 * clicks on eight of them to its onClick. The constructor looks up each view by resource id, casts
 * it to the field's type and stores it on the activity. For clickable views it also keeps a
 * private reference and attaches a debouncing listener. unbind reverses all of this: it nulls
 * every activity field and detaches each stored listener, and it may run only once per binding.
 */
package com.ixlavia.couple.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlavia.couple.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class CoupleScheduleRemindActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null here is how a second unbind call is detected.
   */
  private CoupleScheduleRemindActivity target;

  /**
   * These references are held only so unbind can remove the click listeners after the activity's
   * own fields have been nulled.
   */
  private View layoutDeadlineRemindView;
  private View layoutDeadlineRemind15View;
  private View layoutDeadlineRemind60View;
  private View layoutDeadlineRemind180View;
  private View layoutDeadlineRemindOneDayView;
  private View layoutAddRemindView;
  private View txtRemoveView;
  private View imgNoticeTimeDeleteView;

  public CoupleScheduleRemindActivity_ViewBinding(CoupleScheduleRemindActivity target) {
    // Binding an activity searches its whole window starting at the decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CoupleScheduleRemindActivity_ViewBinding(final CoupleScheduleRemindActivity target,
      View source) {
    this.target = target;

    // A reused scratch reference for each clickable view. Each lookup's description names both the
    // field and onClick, so a missing view reports both uses.
    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view has another
    // type, and the quoted description goes into that error message.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", CommonTitleBar.class);
    target.mImgDeadlineRemind = Utils.findRequiredViewAsType(source, R.id.img_deadline_remind, "field 'mImgDeadlineRemind'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_deadline_remind, "field 'mLayoutDeadlineRemind' and method 'onClick'");
    target.mLayoutDeadlineRemind = Utils.castView(view, R.id.layout_deadline_remind, "field 'mLayoutDeadlineRemind'", LinearLayout.class);
    layoutDeadlineRemindView = view;
    // The debouncing listener drops clicks that arrive before the previous one has been released,
    // so a quick double tap reaches onClick once. Every listener forwards to the same onClick,
    // which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mImgDeadlineRemind15 = Utils.findRequiredViewAsType(source, R.id.img_deadline_remind_15, "field 'mImgDeadlineRemind15'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_deadline_remind_15, "field 'mLayoutDeadlineRemind15' and method 'onClick'");
    target.mLayoutDeadlineRemind15 = Utils.castView(view, R.id.layout_deadline_remind_15, "field 'mLayoutDeadlineRemind15'", LinearLayout.class);
    layoutDeadlineRemind15View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mImgDeadlineRemind60 = Utils.findRequiredViewAsType(source, R.id.img_deadline_remind_60, "field 'mImgDeadlineRemind60'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_deadline_remind_60, "field 'mLayoutDeadlineRemind60' and method 'onClick'");
    target.mLayoutDeadlineRemind60 = Utils.castView(view, R.id.layout_deadline_remind_60, "field 'mLayoutDeadlineRemind60'", LinearLayout.class);
    layoutDeadlineRemind60View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mImgDeadlineRemind180 = Utils.findRequiredViewAsType(source, R.id.img_deadline_remind_180, "field 'mImgDeadlineRemind180'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_deadline_remind_180, "field 'mLayoutDeadlineRemind180' and method 'onClick'");
    target.mLayoutDeadlineRemind180 = Utils.castView(view, R.id.layout_deadline_remind_180, "field 'mLayoutDeadlineRemind180'", LinearLayout.class);
    layoutDeadlineRemind180View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mImgDeadlineRemindOneDay = Utils.findRequiredViewAsType(source, R.id.img_deadline_remind_one_day, "field 'mImgDeadlineRemindOneDay'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_deadline_remind_one_day, "field 'mLayoutDeadlineRemindOneDay' and method 'onClick'");
    target.mLayoutDeadlineRemindOneDay = Utils.castView(view, R.id.layout_deadline_remind_one_day, "field 'mLayoutDeadlineRemindOneDay'", LinearLayout.class);
    layoutDeadlineRemindOneDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // mLayoutAddRemind has no paired checkmark image; its click opens the time picker in the
    // activity's onClick.
    view = Utils.findRequiredView(source, R.id.layout_add_remind, "field 'mLayoutAddRemind' and method 'onClick'");
    target.mLayoutAddRemind = Utils.castView(view, R.id.layout_add_remind, "field 'mLayoutAddRemind'", LinearLayout.class);
    layoutAddRemindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtRemove, "field 'mTxtRemove' and method 'onClick'");
    target.mTxtRemove = Utils.castView(view, R.id.txtRemove, "field 'mTxtRemove'", TextView.class);
    txtRemoveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTxtNoticeTime = Utils.findRequiredViewAsType(source, R.id.txtNoticeTime, "field 'mTxtNoticeTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imgNoticeTimeDelete, "field 'mImgNoticeTimeDelete' and method 'onClick'");
    target.mImgNoticeTimeDelete = Utils.castView(view, R.id.imgNoticeTimeDelete, "field 'mImgNoticeTimeDelete'", ImageView.class);
    imgNoticeTimeDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // mTxtNoticeTime and mLayoutNoticeTime are bound without listeners, so they have no stored
    // reference and nothing to detach in unbind.
    target.mLayoutNoticeTime = Utils.findRequiredViewAsType(source, R.id.layoutNoticeTime, "field 'mLayoutNoticeTime'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copying to a local first lets the field be cleared before the rest of the teardown, so a
    // repeated call hits the exception instead of touching half-cleared state.
    CoupleScheduleRemindActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references into the view tree.
    target.mTitleBar = null;
    target.mImgDeadlineRemind = null;
    target.mLayoutDeadlineRemind = null;
    target.mImgDeadlineRemind15 = null;
    target.mLayoutDeadlineRemind15 = null;
    target.mImgDeadlineRemind60 = null;
    target.mLayoutDeadlineRemind60 = null;
    target.mImgDeadlineRemind180 = null;
    target.mLayoutDeadlineRemind180 = null;
    target.mImgDeadlineRemindOneDay = null;
    target.mLayoutDeadlineRemindOneDay = null;
    target.mLayoutAddRemind = null;
    target.mTxtRemove = null;
    target.mTxtNoticeTime = null;
    target.mImgNoticeTimeDelete = null;
    target.mLayoutNoticeTime = null;

    // Each listener holds the activity, so detaching it stops the views from keeping the activity
    // reachable; the stored references are released afterwards.
    layoutDeadlineRemindView.setOnClickListener(null);
    layoutDeadlineRemindView = null;
    layoutDeadlineRemind15View.setOnClickListener(null);
    layoutDeadlineRemind15View = null;
    layoutDeadlineRemind60View.setOnClickListener(null);
    layoutDeadlineRemind60View = null;
    layoutDeadlineRemind180View.setOnClickListener(null);
    layoutDeadlineRemind180View = null;
    layoutDeadlineRemindOneDayView.setOnClickListener(null);
    layoutDeadlineRemindOneDayView = null;
    layoutAddRemindView.setOnClickListener(null);
    layoutAddRemindView = null;
    txtRemoveView.setOnClickListener(null);
    txtRemoveView = null;
    imgNoticeTimeDeleteView.setOnClickListener(null);
    imgNoticeTimeDeleteView = null;
  }
}
