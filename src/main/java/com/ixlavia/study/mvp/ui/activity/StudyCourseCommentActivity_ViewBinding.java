/*
 * Connects the comment screen's views and its reply button to the activity. The constructor looks
 * up each required view in the source view and assigns it to the activity's field. It also
 * attaches a click listener on the reply text that calls onViewClicked. unbind reverses this: it
 * clears the fields and that listener, and it may only run once.
 */
package com.ixlavia.study.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlavia.study.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import ezy.ui.layout.LoadingLayout;

public class StudyCourseCommentActivity_ViewBinding implements Unbinder {
  private StudyCourseCommentActivity target;

  /**
   * Reply view kept so unbind can remove its click listener.
   */
  private View txtReplyView;

  @UiThread
  public StudyCourseCommentActivity_ViewBinding(StudyCourseCommentActivity target) {
    // Without an explicit source the whole window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudyCourseCommentActivity_ViewBinding(StudyCourseCommentActivity target, View source) {
    this.target = target;

    // Required lookups fail with an error naming the field when the id is missing or the view has
    // another type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    target.edtReply = Utils.findRequiredViewAsType(source, R.id.edt_reply, "field 'edtReply'", EditText.class);
    View view;
    // The reply view is both a bound field and the click target, so it is looked up once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.txt_reply, "field 'txtReply' and method 'onViewClicked'");
    target.txtReply = Utils.castView(view, R.id.txt_reply, "field 'txtReply'", TextView.class);
    txtReplyView = view;
    // ButterKnife's debouncing listener ignores a second click that arrives before the first has
    // finished, which keeps a double tap from posting twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudyCourseCommentActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.recyclerView = null;
    target.refresh = null;
    target.edtReply = null;
    target.txtReply = null;
    target.loading = null;

    // The listener is detached so the view no longer holds a reference back to the activity.
    txtReplyView.setOnClickListener(null);
    txtReplyView = null;
  }
}
