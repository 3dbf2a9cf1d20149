/*
 * Connects the upload-ID-photo activity's layout to its fields. The constructor looks up the title
 * bar, the photo image and two buttons by id, and fails at once if any view is missing or has the
 * wrong type. Clicks on both buttons go to the activity's single onViewClicked. unbind undoes this
 * by clearing the fields and listeners, and it may be called only once for each binding.
 */
package com.ixlavia.learnservice.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlavia.learnservice.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class LearnExamUploadIDPhotoActivity_ViewBinding implements Unbinder {
  private LearnExamUploadIDPhotoActivity target;

  private View selectPhotoBtnView;

  private View nextBtnView;

  @UiThread
  public LearnExamUploadIDPhotoActivity_ViewBinding(LearnExamUploadIDPhotoActivity target) {
    // With no explicit root, views are searched from the window's decor view, so the activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LearnExamUploadIDPhotoActivity_ViewBinding(final LearnExamUploadIDPhotoActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.selectPhotoBtn, "field 'selectPhotoBtn' and method 'onViewClicked'");
    target.selectPhotoBtn = Utils.castView(view, R.id.selectPhotoBtn, "field 'selectPhotoBtn'", Button.class);
    // The raw view is kept so that unbind can remove its listener after the typed field on the
    // activity has been cleared.
    selectPhotoBtnView = view;
    // The debouncing listener ignores a click that follows too closely on the previous one, so a
    // quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.nextBtn, "field 'nextBtn' and method 'onViewClicked'");
    target.nextBtn = Utils.castView(view, R.id.nextBtn, "field 'nextBtn'", Button.class);
    nextBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LearnExamUploadIDPhotoActivity target = this.target;
    // Nulling target here makes a second unbind throw, rather than clearing listeners on views
    // that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.ivPhoto = null;
    target.selectPhotoBtn = null;
    target.nextBtn = null;

    selectPhotoBtnView.setOnClickListener(null);
    selectPhotoBtnView = null;
    nextBtnView.setOnClickListener(null);
    nextBtnView = null;
  }
}
