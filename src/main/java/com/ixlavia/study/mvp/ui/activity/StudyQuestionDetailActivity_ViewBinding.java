/*
 * Looks up the question detail screen's title bar, five text views, reply list and loading layout
 * under a source view and assigns them to the activity's fields; unbind sets those fields back to
 * null. No listeners are wired here.
 */
package com.ixlavia.study.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlavia.study.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import ezy.ui.layout.LoadingLayout;

public class StudyQuestionDetailActivity_ViewBinding implements Unbinder {
  private StudyQuestionDetailActivity target;

  /**
   * Searches from the window's decor view, so the activity's layout must be set before this runs.
   */
  public StudyQuestionDetailActivity_ViewBinding(StudyQuestionDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StudyQuestionDetailActivity_ViewBinding(StudyQuestionDetailActivity target, View source) {
    this.target = target;

    // Each required lookup throws, naming the field, if the id is missing or the view has a
    // different type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
    target.txtSubjectTitle = Utils.findRequiredViewAsType(source, R.id.txt_subject_title, "field 'txtSubjectTitle'", TextView.class);
    target.txtContent = Utils.findRequiredViewAsType(source, R.id.txt_content, "field 'txtContent'", TextView.class);
    target.txtRealName = Utils.findRequiredViewAsType(source, R.id.txt_real_name, "field 'txtRealName'", TextView.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txtTime'", TextView.class);
    target.txtReplyCount = Utils.findRequiredViewAsType(source, R.id.txt_reply_count, "field 'txtReplyCount'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    StudyQuestionDetailActivity target = this.target;
    // A second call throws, so each binding can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.txtSubjectTitle = null;
    target.txtContent = null;
    target.txtRealName = null;
    target.txtTime = null;
    target.txtReplyCount = null;
    target.recyclerView = null;
    target.loading = null;
  }
}
