/*
 * Binds UserInfoActivity's views from a root view and wires up click handling. The constructor
 * looks up each id and assigns the typed views to the activity's fields. It attaches a debouncing
 * click listener that forwards to onViewClicked on the seven profile rows and on the head row. It
 * keeps references to those clickable views so unbind can detach their listeners. unbind then
 * clears every field, and it can run only once.
 */
package com.ixlavia.vocational.mvp.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.ixlavia.vocational.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks this binding as already cleared.
   */
  private UserInfoActivity target;

  /**
   * These view references exist only so unbind can remove each listener; rlHeadView has no
   * matching field in the activity.
   */
  private View stvNameView;
  private View stvIdCardView;
  private View stvPhoneView;
  private View stvCompanyView;
  private View stvCompanyAddressView;
  private View stvEducationView;
  private View stvJobView;
  private View rlHeadView;

  /**
   * Uses the window's decor view as the root, so the activity's layout must already be set, or the
   * required lookups throw.
   */
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class;
    // the string names the field in that error message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
    target.woIcon = Utils.findRequiredViewAsType(source, R.id.woIcon, "field 'woIcon'", CircleImageView.class);
    // A view that has both a field and a click handler is found once as a plain View and then
    // cast, so a single lookup serves both.
    view = Utils.findRequiredView(source, R.id.stvName, "field 'stvName' and method 'onViewClicked'");
    target.stvName = Utils.castView(view, R.id.stvName, "field 'stvName'", SuperTextView.class);
    stvNameView = view;
    // DebouncingOnClickListener ignores repeat clicks until it re-enables itself on the main
    // thread, so a fast double tap is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stvIdCard, "field 'stvIdCard' and method 'onViewClicked'");
    target.stvIdCard = Utils.castView(view, R.id.stvIdCard, "field 'stvIdCard'", SuperTextView.class);
    stvIdCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stvPhone, "field 'stvPhone' and method 'onViewClicked'");
    target.stvPhone = Utils.castView(view, R.id.stvPhone, "field 'stvPhone'", SuperTextView.class);
    stvPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stvCompany, "field 'stvCompany' and method 'onViewClicked'");
    target.stvCompany = Utils.castView(view, R.id.stvCompany, "field 'stvCompany'", SuperTextView.class);
    stvCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stvCompanyAddress, "field 'stvCompanyAddress' and method 'onViewClicked'");
    target.stvCompanyAddress = Utils.castView(view, R.id.stvCompanyAddress, "field 'stvCompanyAddress'", SuperTextView.class);
    stvCompanyAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stvEducation, "field 'stvEducation' and method 'onViewClicked'");
    target.stvEducation = Utils.castView(view, R.id.stvEducation, "field 'stvEducation'", SuperTextView.class);
    stvEducationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stvJob, "field 'stvJob' and method 'onViewClicked'");
    target.stvJob = Utils.castView(view, R.id.stvJob, "field 'stvJob'", SuperTextView.class);
    stvJobView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The head row is looked up only for its click handler; the activity holds no field for it.
    view = Utils.findRequiredView(source, R.id.rlHead, "method 'onViewClicked'");
    rlHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * A second call throws IllegalStateException; target is cleared first so that check works on
   * later calls.
   */
  @Override
  public void unbind() {
    UserInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields means the activity no longer holds the bound views after unbind.
    target.titleBar = null;
    target.woIcon = null;
    target.stvName = null;
    target.stvIdCard = null;
    target.stvPhone = null;
    target.stvCompany = null;
    target.stvCompanyAddress = null;
    target.stvEducation = null;
    target.stvJob = null;

    // Each listener is removed before its reference is dropped, because the anonymous listeners
    // capture target and would keep the activity reachable from the views.
    stvNameView.setOnClickListener(null);
    stvNameView = null;
    stvIdCardView.setOnClickListener(null);
    stvIdCardView = null;
    stvPhoneView.setOnClickListener(null);
    stvPhoneView = null;
    stvCompanyView.setOnClickListener(null);
    stvCompanyView = null;
    stvCompanyAddressView.setOnClickListener(null);
    stvCompanyAddressView = null;
    stvEducationView.setOnClickListener(null);
    stvEducationView = null;
    stvJobView.setOnClickListener(null);
    stvJobView = null;
    rlHeadView.setOnClickListener(null);
    rlHeadView = null;
  }
}
