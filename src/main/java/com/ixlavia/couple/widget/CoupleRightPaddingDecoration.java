/*
 * Gives every item in a RecyclerView the same right offset of space pixels, whatever its position.
 */
package com.ixlavia.couple.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class CoupleRightPaddingDecoration extends RecyclerView.ItemDecoration {

  private final int space;

  public CoupleRightPaddingDecoration(int space) {
    this.space = space;
  }

  @Override
  public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
    // Only the right edge is set; the other edges keep the values RecyclerView passed in.
    outRect.right = space;
  }
}
