/*
 * Sets vertical offsets for list items: the first gets a full space above, the last a full space
 * below, and each inner gap gets space/2 from both neighbours. With an odd space such as 9, each
 * half is 4, so inner gaps total 8.
 */
package com.ixlavia.couple.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

class CouplePaddingDecoration extends RecyclerView.ItemDecoration {

  private final int space;

  public CouplePaddingDecoration(int space) {
    this.space = space;
  }

  @Override
  public void getItemOffsets(
      @NonNull Rect outRect,
      @NonNull View view,
      @NonNull RecyclerView parent,
      @NonNull RecyclerView.State state
  ) {
    // getChildAdapterPosition gives -1 for a view not bound to an adapter position; that matches
    // no branch and leaves outRect as passed in.
    int itemPosition = parent.getChildAdapterPosition(view);
    // In a one-item list, position 0 takes this branch, so its bottom is only space/2.
    if (itemPosition == 0) {
      outRect.top = space;
      outRect.bottom = space / 2;
    } else if (itemPosition > 0 && itemPosition < parent.getAdapter().getItemCount() - 1) {
      outRect.top = space / 2;
      outRect.bottom = space / 2;
    } else if (itemPosition == parent.getAdapter().getItemCount() - 1) {
      outRect.top = space / 2;
      outRect.bottom = space;
    }
  }
}
