/*
 * Binds FaceAuthActivity's views by id into its fields and routes clicks on sbTake and ivRotate to
 * onViewClicked; unbind undoes both. The constructor assigns titleBar, ivFace, camera and tvReason
 * directly as typed views. sbTake and ivRotate are each found once, cast to their field type, kept
 * for unbinding, and given debouncing click listeners that pass the clicked view on.
 */
package com.ixlavia.vocational.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.ixlavia.vocational.R;
import com.otaliastudios.cameraview.CameraView;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class FaceAuthActivity_ViewBinding implements Unbinder {
  private FaceAuthActivity target;

  private View sbTakeView;

  private View ivRotateView;

  public FaceAuthActivity_ViewBinding(FaceAuthActivity target) {
    // With no explicit source, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public FaceAuthActivity_ViewBinding(final FaceAuthActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
    target.ivFace = Utils.findRequiredViewAsType(source, R.id.ivFace, "field 'ivFace'", ImageView.class);
    target.camera = Utils.findRequiredViewAsType(source, R.id.camera, "field 'camera'", CameraView.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tvReason, "field 'tvReason'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sbTake, "field 'sbTake' and method 'onViewClicked'");
    // The view found above is reused for the field, so a wrong type fails here, naming the field.
    target.sbTake = Utils.castView(view, R.id.sbTake, "field 'sbTake'", SuperButton.class);
    sbTakeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivRotate, "field 'ivRotate' and method 'onViewClicked'");
    target.ivRotate = Utils.castView(view, R.id.ivRotate, "field 'ivRotate'", ImageView.class);
    ivRotateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy keeps the activity reachable for clearing its fields after this.target is set
    // to null, which makes a second unbind throw.
    FaceAuthActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.ivFace = null;
    target.camera = null;
    target.tvReason = null;
    target.sbTake = null;
    target.ivRotate = null;

    // Listeners are detached before the references are dropped, so later clicks no longer reach
    // the activity.
    sbTakeView.setOnClickListener(null);
    sbTakeView = null;
    ivRotateView.setOnClickListener(null);
    ivRotateView = null;
  }
}
