/*
 * Binds each view of LiveDetailActivity's layout into the matching activity field and routes the
 * live button's clicks to onViewClicked; unbind reverses both. Lookups go through the given root,
 * and any id that is missing or holds a view of another type throws, so the layout must contain
 * all twenty views. Only the live button gets a listener, which is kept in liveButtonClickView so
 * unbind can remove it. A binding can be unbound once; a second unbind throws
 * IllegalStateException.
 */
package com.ixlavia.live.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.ixlavia.live.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import de.hdodenhof.circleimageview.CircleImageView;

import ezy.ui.layout.LoadingLayout;

public class LiveDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private LiveDetailActivity target;

  private View liveButtonClickView;

  public LiveDetailActivity_ViewBinding(LiveDetailActivity target) {
    // Searches from the window's decor view, so setContentView must have run before this binding
    // is created.
    this(target, target.getWindow().getDecorView());
  }

  public LiveDetailActivity_ViewBinding(final LiveDetailActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
    target.imgBg = Utils.findRequiredViewAsType(source, R.id.imgBg, "field 'imgBg'", ImageView.class);
    // mTxtState is bound as a SuperButton, so the view in the layout must be that class or a
    // subclass for the type check to pass.
    target.mTxtState = Utils.findRequiredViewAsType(source, R.id.txtState, "field 'mTxtState'", SuperButton.class);
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'mTxtTitle'", TextView.class);
    target.mTxtTime = Utils.findRequiredViewAsType(source, R.id.txtTime, "field 'mTxtTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnLive, "field 'mBtnLive' and method 'onViewClicked'");
    target.mBtnLive = Utils.castView(view, R.id.btnLive, "field 'mBtnLive'", Button.class);
    liveButtonClickView = view;
    // The debouncing listener ignores repeated clicks in quick succession, so a fast double tap
    // reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'mLoadingLayout'", LoadingLayout.class);
    target.tutorIcon = Utils.findRequiredViewAsType(source, R.id.tutorIcon, "field 'tutorIcon'", CircleImageView.class);
    target.tutorName = Utils.findRequiredViewAsType(source, R.id.tutorName, "field 'tutorName'", TextView.class);
    target.tutorSchool = Utils.findRequiredViewAsType(source, R.id.tutorSchool, "field 'tutorSchool'", TextView.class);
    target.tutorInfo = Utils.findRequiredViewAsType(source, R.id.tutorInfo, "field 'tutorInfo'", TextView.class);
    target.assistantIcon = Utils.findRequiredViewAsType(source, R.id.assistantIcon, "field 'assistantIcon'", CircleImageView.class);
    target.assistantName = Utils.findRequiredViewAsType(source, R.id.assistantName, "field 'assistantName'", TextView.class);
    target.assistantSchool = Utils.findRequiredViewAsType(source, R.id.assistantSchool, "field 'assistantSchool'", TextView.class);
    target.purpose = Utils.findRequiredViewAsType(source, R.id.purpose, "field 'purpose'", TextView.class);
    target.tutorLayout = Utils.findRequiredViewAsType(source, R.id.tutorLayout, "field 'tutorLayout'", LinearLayout.class);
    target.tutorInfoLayout = Utils.findRequiredViewAsType(source, R.id.tutorInfoLayout, "field 'tutorInfoLayout'", LinearLayout.class);
    target.assistantLayout = Utils.findRequiredViewAsType(source, R.id.assistantLayout, "field 'assistantLayout'", LinearLayout.class);
    target.purposeLayout = Utils.findRequiredViewAsType(source, R.id.purposeLayout, "field 'purposeLayout'", LinearLayout.class);
    target.infoLayout = Utils.findRequiredViewAsType(source, R.id.infoLayout, "field 'infoLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LiveDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Activity code that reads these fields after unbind sees null.
    target.titleBar = null;
    target.imgBg = null;
    target.mTxtState = null;
    target.mTxtTitle = null;
    target.mTxtTime = null;
    target.mBtnLive = null;
    target.mLoadingLayout = null;
    target.tutorIcon = null;
    target.tutorName = null;
    target.tutorSchool = null;
    target.tutorInfo = null;
    target.assistantIcon = null;
    target.assistantName = null;
    target.assistantSchool = null;
    target.purpose = null;
    target.tutorLayout = null;
    target.tutorInfoLayout = null;
    target.assistantLayout = null;
    target.purposeLayout = null;
    target.infoLayout = null;

    // The listener captures target, so it is detached as well as the fields.
    liveButtonClickView.setOnClickListener(null);
    liveButtonClickView = null;
  }
}
