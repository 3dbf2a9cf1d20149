/*
 * Wires the reply-detail screen's view fields to views found by id, and clears them again on
 * unbind. The one-argument constructor takes the activity's window decor view and passes it to the
 * two-argument constructor, which fills eleven fields on the activity. unbind can run only once:
 * it sees that the target is already gone and throws on a second call.
 */
package com.ixlavia.study.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlavia.study.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 互动回复详情页面
 */

public class StudyDiscussionReplyDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It becomes null after unbind, which is how a repeated
   * unbind is detected.
   */
  private StudyDiscussionReplyDetailActivity target;

  public StudyDiscussionReplyDetailActivity_ViewBinding(StudyDiscussionReplyDetailActivity target) {
    // The decor view is the root of the whole window, so every id below must already be inside the
    // activity's content when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public StudyDiscussionReplyDetailActivity_ViewBinding(StudyDiscussionReplyDetailActivity target,
      View source) {
    this.target = target;

    // Each lookup is required. A missing id, or a view of another type, makes the lookup fail with
    // an exception naming the quoted field, instead of leaving the field null.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
    target.detailIcon = Utils.findRequiredViewAsType(source, R.id.detailIcon, "field 'detailIcon'", CircleImageView.class);
    target.detailTitle = Utils.findRequiredViewAsType(source, R.id.detailTitle, "field 'detailTitle'", TextView.class);
    target.detailContent = Utils.findRequiredViewAsType(source, R.id.detailContent, "field 'detailContent'", TextView.class);
    target.detailName = Utils.findRequiredViewAsType(source, R.id.detailName, "field 'detailName'", TextView.class);
    target.detailTime = Utils.findRequiredViewAsType(source, R.id.detailTime, "field 'detailTime'", TextView.class);
    target.detailLayout = Utils.findRequiredViewAsType(source, R.id.detailLayout, "field 'detailLayout'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.detailCommentLayout = Utils.findRequiredViewAsType(source, R.id.detailCommentLayout, "field 'detailCommentLayout'", LinearLayout.class);
    target.addEdit = Utils.findRequiredViewAsType(source, R.id.addEdit, "field 'addEdit'", EditText.class);
    target.addComment = Utils.findRequiredViewAsType(source, R.id.addComment, "field 'addComment'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field cleared first, so this binding stops
    // referencing the activity before the view fields are nulled.
    StudyDiscussionReplyDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to views, so the view tree no longer
    // hangs off the activity after unbinding.
    target.titleBar = null;
    target.detailIcon = null;
    target.detailTitle = null;
    target.detailContent = null;
    target.detailName = null;
    target.detailTime = null;
    target.detailLayout = null;
    target.recyclerView = null;
    target.detailCommentLayout = null;
    target.addEdit = null;
    target.addComment = null;
  }
}
