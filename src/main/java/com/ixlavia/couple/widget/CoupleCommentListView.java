/*
 * Shows a moment's praises as a grid of user avatars and its text comments as a list of rows, and
 * lets the current user delete their own comments. showCommentsAndPraises binds a CoupleMoment and
 * must run before any add or remove method; each of those changes that moment and then updates the
 * views. Child views are reused by position, and surplus ones are hidden rather than removed so a
 * later bind can fill them again. A long press on an own comment opens a delete dialog created on
 * first use, and a tap on an avatar opens that user's profile.
 */
package com.ixlavia.couple.widget;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ixlavia.couple.R;
import com.ixlavia.couple.app.CoupleGlobal;
import com.ixlavia.couple.database.CoupleCommentRepository;
import com.ixlavia.couple.database.CoupleFriendRepository;
import com.ixlavia.couple.database.model.CoupleComment;
import com.ixlavia.couple.database.model.CoupleFriend;
import com.ixlavia.couple.database.model.CoupleMoment;
import com.ixlavia.couple.mvp.ui.activity.CoupleUserInfoActivity;
import com.ixlavia.couple.mvp.ui.listener.CoupleOnDialogButtonClickListener;
import com.ixlavia.couple.mvp.ui.listener.CoupleOnItemClickedListener;
import com.ixlavia.couple.network.http.CoupleHttpServiceManager;
import com.ixlavia.couple.utils.CoupleAnimationTools;
import com.ixlavia.couple.utils.CoupleFileURLBuilder;
import com.jess.arms.utils.ArmsUtils;

import java.util.List;

/**
 * 评论列表
 */
public class CoupleCommentListView extends LinearLayout implements CoupleOnDialogButtonClickListener, View.OnLongClickListener, View.OnClickListener {
    private int spacing;
    private CoupleMoment moment;
    private LinearLayout commentPanel;
    private RelativeLayout praisePanel;
    private GridLayout gridLayout;
    private View divider;
    /**
     * Side length in pixels of each praise avatar, computed once in onFinishInflate.
     */
    private int iconWidth;
    private CoupleCustomDialog customDialog;
    /**
     * Comment chosen by the last long press that qualified; read by onRightButtonClicked.
     */
    private CoupleComment removeComment;
    private CoupleOnItemClickedListener<CoupleComment> onCommentClickListener;
    /**
     * Screen Y of the top of the last tapped comment row, exposed through getLastTouchY.
     */
    private int mLastTouchY;

    public CoupleCommentListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void createDeleteDialog() {
        // Built once on first use and reused for every later long press.
        if (customDialog == null) {
            customDialog = new CoupleCustomDialog(getContext());
            customDialog.setOnDialogButtonClickListener(this);
            customDialog.setIcon(R.drawable.couple_icon_dialog_delete);
            customDialog.setMessage(getContext().getString(R.string.couple_tip_delete_comment));
            // The left button cancels and the right button deletes, matching onLeftButtonClicked
            // and onRightButtonClicked.
            customDialog.setButtonsText(getContext().getString(R.string.couple_common_cancel), getContext().getString(R.string.couple_common_delete));
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        commentPanel = (LinearLayout) findViewById(R.id.commentPanel);
        praisePanel = (RelativeLayout) findViewById(R.id.praisePanel);
        gridLayout = (GridLayout) praisePanel.findViewById(R.id.gridLayout);
        this.spacing = this.getResources().getDimensionPixelOffset(R.dimen.couple_sns_photos_spacing);
        this.divider = praisePanel.findViewById(R.id.divider);
        float density = Resources.getSystem().getDisplayMetrics().density;
        int columnCount = this.gridLayout.getColumnCount();
        // Screen width, minus 113 dp of reserved space and the gaps between columns, split evenly.
        // For example, with 1080 px, density 3, 6 columns and 9 px spacing: (1080 - (339 + 5 * 9))
        // / 6 = 696 / 6 = 116 px. The system display width is used, not this view's width.
        iconWidth = (int) ((Resources.getSystem().getDisplayMetrics().widthPixels - (density * 113F + (columnCount - 1) * this.spacing)) / columnCount);
    }

    public void setOnItemClickListener(CoupleOnItemClickedListener<CoupleComment> onCommentClickListener) {
        this.onCommentClickListener = onCommentClickListener;
    }

    public int getLastTouchY() {
        return mLastTouchY;
    }

    public void showCommentsAndPraises(CoupleMoment moment) {
        this.moment = moment;
        showPraiseView();
        showCommentView();
    }

    private void showPraiseView() {
        List<CoupleComment> praiseList = moment.getPraiseList();
        praisePanel.setVisibility(praiseList.isEmpty() ? GONE : VISIBLE);
        togglePanelDivider();
        // Indexes run 0, 1, 2 and so on, which getPraiseView relies on to append a new avatar
        // exactly at the requested position.
        for (int i = 0; i < praiseList.size(); i++) {
            addPraiseView(praiseList.get(i), i);
        }
        // Leftover avatars from an earlier, larger binding are hidden, not removed, so they can be
        // reused.
        for (int i = praiseList.size(); i < gridLayout.getChildCount(); i++) {
            gridLayout.getChildAt(i).setVisibility(GONE);
        }
    }

    private void addPraiseView(CoupleComment praise, int order) {
        CoupleWebImageView icon = getPraiseView(order);
        icon.setVisibility(VISIBLE);
        icon.setTag(praise);
        icon.load(CoupleFileURLBuilder.getUserIconUrl(praise.account), R.drawable.couple_icon_def_head);
        // Margins form the grid gaps. With 4 columns, order 0 gets none, order 1 a left margin
        // only, and order 5 both a left and a top margin.
        boolean isNotFirstColumn = order % gridLayout.getColumnCount() != 0;
        ((GridLayout.LayoutParams) icon.getLayoutParams()).leftMargin = isNotFirstColumn ? spacing : 0;
        boolean isFirstRow = order < gridLayout.getColumnCount();
        ((GridLayout.LayoutParams) icon.getLayoutParams()).topMargin = isFirstRow ? 0 : spacing;
    }

    private CoupleWebImageView getPraiseView(int order) {
        // Reuses the child at this index when there is one, otherwise appends one; the append
        // lands at the right index only when order equals the current child count.
        if (gridLayout.getChildCount() >= order + 1) {
            return (CoupleWebImageView) gridLayout.getChildAt(order);
        }
        CoupleWebImageView icon = new CoupleWebImageView(getContext());
        // This id is how onClick tells avatars apart from comment rows.
        icon.setId(R.id.icon);
        icon.setOnClickListener(this);
        gridLayout.addView(icon, iconWidth, iconWidth);
        return icon;
    }

    private void showCommentView() {
        List<CoupleComment> commentList = moment.getTextList();
        commentPanel.setVisibility(commentList.isEmpty() ? GONE : VISIBLE);
        for (int i = 0; i < commentList.size(); i++) {
            addCommentView(commentList.get(i), i);
        }
        for (int i = commentList.size(); i < commentPanel.getChildCount(); i++) {
            commentPanel.getChildAt(i).setVisibility(GONE);
        }
    }

    private void addCommentView(CoupleComment comment, int order) {
        View textView = getCommentView(order);
        textView.setVisibility(VISIBLE);
        textView.setOnClickListener(this);
        // The comment item layout's root must be a CoupleEmoticonTextView for this cast to
        // succeed.
        CoupleEmoticonTextView emoticonTextView = (CoupleEmoticonTextView) textView;
        String fromName = CoupleFriendRepository.queryFriendName(comment.account);
        // Type "1" shows both the author's and the replied-to user's names; any other type shows
        // only the author. The content is HTML-encoded before Html.fromHtml, so characters such as
        // < in user text appear as text instead of being parsed as markup.
        if ("1".equals(comment.type)) {
            String replyName = CoupleFriendRepository.queryFriendName(comment.reply);
            emoticonTextView.setText(Html.fromHtml(getResources().getString(R.string.couple_label_moment_replay_user, fromName, replyName, TextUtils.htmlEncode(comment.content))));
        } else {
            emoticonTextView.setText(Html.fromHtml(getResources().getString(R.string.couple_label_moment_replay, fromName, TextUtils.htmlEncode(comment.content))));
        }
        textView.setTag(comment);
        textView.setOnLongClickListener(this);
    }

    private View getCommentView(int order) {
        if (commentPanel.getChildCount() >= order + 1) {
            return commentPanel.getChildAt(order);
        }
        View itemView = LayoutInflater.from(getContext()).inflate(R.layout.couple_item_moment_timeline_comment, null);
        commentPanel.addView(itemView);
        return itemView;
    }


    private void togglePanelDivider() {
        // Shows the divider only when there are both comments and praises and hides it when there
        // are no comments. With comments but no praises it leaves the divider as it was.
        if (moment.getTextCount() > 0 && moment.getPraiseCount() > 0) {
            divider.setVisibility(VISIBLE);
        }
        if (moment.getTextCount() == 0) {
            divider.setVisibility(GONE);
        }
    }

    @Override
    public void onLeftButtonClicked() {
        customDialog.dismiss();
    }

    @Override
    public void onRightButtonClicked() {
        customDialog.dismiss();
        // The server request gets no callback, and the local removal runs right away without
        // waiting for it.
        CoupleHttpServiceManager.deleteComment(removeComment.id, moment.account, null);
        removeComment(removeComment);
    }

    @Override
    public boolean onLongClick(View v) {
        CoupleComment comment = (CoupleComment) v.getTag();
        // Only the current user's own comments with a non-zero id can be deleted; any other long
        // press does nothing. Returning false leaves the long press unconsumed.
        if (comment.account.equals(CoupleGlobal.getCurrentAccount()) && comment.id != 0) {
            Vibrator vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.vibrate(20);
            removeComment = comment;
            createDeleteDialog();
            customDialog.show();
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        CoupleComment comment = (CoupleComment) v.getTag();
        // Avatars open the profile of the user who gave the praise; any other view is a comment
        // row.
        if (v.getId() == R.id.icon) {
            CoupleFriend friend = CoupleFriendRepository.queryFriend(comment.account);
            Bundle bundle = new Bundle();
            bundle.putString("Accounts", comment.account);
            bundle.putSerializable("MessageSource", friend);
            Intent intent = new Intent(getContext(), CoupleUserInfoActivity.class);
            intent.putExtras(bundle);
            ArmsUtils.startActivity(intent);
        } else {
            int[] location = new int[2];
            v.getLocationOnScreen(location);
            // The row's top on screen is recorded before the listener runs, so the listener can
            // read it through getLastTouchY.
            mLastTouchY = location[1];

            // Tapping one's own comment does nothing. For other users' comments the listener must
            // already be set, or this call fails.
            if (!CoupleGlobal.getCurrentAccount().equals(comment.account)) {
                onCommentClickListener.onItemClicked(comment, this);
            }
        }
    }

    public int getEndYOnScreen() {
        int[] location = new int[2];
        // With no children, or when this view is gone, the parent's bottom is returned instead.
        if (this.getChildCount() == 0 || getVisibility() == GONE) {
            View parent = (View) this.getParent();
            parent.getLocationOnScreen(location);
            return location[1] + parent.getMeasuredHeight();
        } else {
            this.getLocationOnScreen(location);
            return location[1] + this.getMeasuredHeight();
        }
    }

    public void addPraise(CoupleComment praise) {
        // The moment is updated first, so getPraiseCount() - 1 is the new praise's index, and
        // getPraiseView appends it at the end.
        moment.add(praise);
        addPraiseView(praise, moment.getPraiseCount() - 1);
        praisePanel.setVisibility(VISIBLE);
        setVisibility(VISIBLE);
        togglePanelDivider();
    }

    public void addComment(CoupleComment comment) {
        moment.add(comment);
        setVisibility(VISIBLE);
        commentPanel.setVisibility(VISIBLE);
        // Same indexing as addPraise; the new row then plays the appear animation.
        int order = moment.getTextCount() - 1;
        addCommentView(comment, order);
        CoupleAnimationTools.start(commentPanel.getChildAt(order), R.anim.couple_appear);
        togglePanelDivider();
    }

    private void removeComment(CoupleComment removeComment) {
        moment.remove(removeComment);
        // Each row whose tag equals the removed comment plays the disappear animation and is taken
        // out of the panel.
        for (int i = 0; i < commentPanel.getChildCount(); i++) {
            View child = commentPanel.getChildAt(i);
            if (removeComment.equals(child.getTag())) {
                CoupleAnimationTools.start(child, R.anim.couple_disappear);
                commentPanel.removeViewAt(i);
            }
        }
        // Also removes the comment from the local database by id.
        CoupleCommentRepository.deleteById(removeComment.id);
        // Once the moment has neither praises nor comments left, the whole view is hidden.
        if (moment.getAllCount() == 0) {
            setVisibility(GONE);
        }
        togglePanelDivider();
    }

    public void removePraise(CoupleComment removeComment) {
        moment.remove(removeComment);
        for (int i = 0; i < gridLayout.getChildCount(); i++) {
            View child = gridLayout.getChildAt(i);
            if (removeComment.equals(child.getTag())) {
                CoupleAnimationTools.start(child, R.anim.couple_disappear);
                gridLayout.removeViewAt(i);
            }
        }
        // The praise panel hides once no praises remain; this method does not touch the local
        // database.
        praisePanel.setVisibility(moment.getPraiseCount() == 0 ? GONE : VISIBLE);
        if (moment.getAllCount() == 0) {
            setVisibility(GONE);
        }
    }
}
