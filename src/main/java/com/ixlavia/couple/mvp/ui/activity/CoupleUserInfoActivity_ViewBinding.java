/*
 * Connects CoupleUserInfoActivity's annotated fields to the views in its layout and routes clicks
 * on the three rows to onViewClicked. The constructor looks up each required view by id and casts
 * it to the field's type. It also keeps the three clickable views so unbind can detach their
 * listeners later. unbind clears the activity's fields and those listeners, and may run only once.
 */
package com.ixlavia.couple.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlavia.couple.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import de.hdodenhof.circleimageview.CircleImageView;

public class CoupleUserInfoActivity_ViewBinding implements Unbinder {
  private CoupleUserInfoActivity target;

  private View viewRlSend;

  private View viewRlVideo;

  private View viewRlDepartment;

  /**
   * With no root given, lookups start from the window's decor view, so the layout must already be
   * set on the activity.
   */
  public CoupleUserInfoActivity_ViewBinding(CoupleUserInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CoupleUserInfoActivity_ViewBinding(final CoupleUserInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing from the layout or the view has another
    // type; the text names the field to help trace such a failure.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
    target.civUserHead = Utils.findRequiredViewAsType(source, R.id.civUserHead, "field 'civUserHead'", CircleImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.ivUserSex = Utils.findRequiredViewAsType(source, R.id.ivUserSex, "field 'ivUserSex'", ImageView.class);
    target.tvUserSign = Utils.findRequiredViewAsType(source, R.id.tvUserSign, "field 'tvUserSign'", TextView.class);
    target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tvUserPhone, "field 'tvUserPhone'", TextView.class);
    target.tvUserDepartment = Utils.findRequiredViewAsType(source, R.id.tvUserDepartment, "field 'tvUserDepartment'", TextView.class);
    // The clickable rows are kept in their own fields because unbind needs them after the
    // activity's fields are nulled.
    view = Utils.findRequiredView(source, R.id.rlSend, "field 'rlSend' and method 'onViewClicked'");
    target.rlSend = Utils.castView(view, R.id.rlSend, "field 'rlSend'", RelativeLayout.class);
    viewRlSend = view;
    // All three rows share onViewClicked; the activity tells them apart by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlVideo, "field 'rlVideo' and method 'onViewClicked'");
    target.rlVideo = Utils.castView(view, R.id.rlVideo, "field 'rlVideo'", RelativeLayout.class);
    viewRlVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlDepartment, "field 'rlDepartment' and method 'onViewClicked'");
    target.rlDepartment = Utils.castView(view, R.id.rlDepartment, "field 'rlDepartment'", RelativeLayout.class);
    viewRlDepartment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CoupleUserInfoActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding is released exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.civUserHead = null;
    target.tvUserName = null;
    target.ivUserSex = null;
    target.tvUserSign = null;
    target.tvUserPhone = null;
    target.tvUserDepartment = null;
    target.rlSend = null;
    target.rlVideo = null;
    target.rlDepartment = null;

    // Removing the click listeners drops their references to the activity once it is unbound.
    viewRlSend.setOnClickListener(null);
    viewRlSend = null;
    viewRlVideo.setOnClickListener(null);
    viewRlVideo = null;
    viewRlDepartment.setOnClickListener(null);
    viewRlDepartment = null;
  }
}
