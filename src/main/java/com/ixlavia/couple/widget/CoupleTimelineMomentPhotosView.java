/*
 * Shows a timeline moment that holds several photos, laid out in a grid with square cells sized
 * from the screen width. Image views are created only when the grid has too few children and are
 * reused across calls. Those beyond the current image count are hidden rather than removed.
 */
package com.ixlavia.couple.widget;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.widget.GridLayout;
import android.widget.ImageView;

import com.ixlavia.couple.R;
import com.ixlavia.couple.database.model.CoupleMoment;
import com.ixlavia.couple.mvp.model.bean.CoupleSNSMomentImage;
import com.ixlavia.couple.mvp.model.bean.CoupleUser;
import com.ixlavia.couple.mvp.ui.listener.CoupleOnCommentSelectedListener;
import com.ixlavia.couple.utils.CoupleAppTools;

import java.util.List;

public class CoupleTimelineMomentPhotosView extends CoupleTimelineMomentView {
    private GridLayout gridLayout;
    private int spacing;
    private int cellWidth;

    public CoupleTimelineMomentPhotosView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        gridLayout = (GridLayout) findViewById(R.id.imageGridLayout);
        spacing = getResources().getDimensionPixelOffset(R.dimen.couple_sns_photos_spacing);
        // Screen width less 90dp, split across the columns. For example, a 1080px screen at
        // density 3 with 3 columns gives (1080 - 270) / 3 = 270px per cell. This uses the system
        // display metrics, not the window size.
        cellWidth = (int) ((Resources.getSystem().getDisplayMetrics().widthPixels - 90 * Resources.getSystem().getDisplayMetrics().density) / gridLayout.getColumnCount());
    }

    @Override
    public void displayMoment(CoupleMoment moment, CoupleUser user, CoupleOnCommentSelectedListener listener) {
        super.displayMoment(moment, user, listener);
        List<CoupleSNSMomentImage> images = CoupleAppTools.parseList(moment.content, CoupleSNSMomentImage.class);

        CoupleMomentImageView view;
        boolean notFirstInRow;
        boolean inFirstRow;
        // Only interior edges get spacing. With 3 columns, index 4 has 4 % 3 = 1, so it gets a
        // left margin, and 4 < 3 is false, so it gets a top margin. Index 0 gets neither.
        for (int i = 0; i < images.size(); i++) {
            view = getImageView(i);
            view.setVisibility(VISIBLE);
            view.display(moment, images.get(i));
            notFirstInRow = i % gridLayout.getColumnCount() != 0;
            ((GridLayout.LayoutParams) view.getLayoutParams()).leftMargin = notFirstInRow ? spacing : 0;
            inFirstRow = i < gridLayout.getColumnCount();
            ((GridLayout.LayoutParams) view.getLayoutParams()).topMargin = inFirstRow ? 0 : spacing;
        }

        // Leftover cells from an earlier, larger moment are hidden so the views can be reused
        // later.
        for (int i = images.size(); i < gridLayout.getChildCount(); i++) {
            gridLayout.getChildAt(i).setVisibility(GONE);
        }
    }

    /**
     * Because indices are requested in ascending order, the grid has exactly i children whenever a
     * new view is needed. Each new view is therefore appended at index i as a square,
     * center-cropped cell.
     */
    private CoupleMomentImageView getImageView(int i) {
        if (gridLayout.getChildCount() >= i + 1) {
            return (CoupleMomentImageView) gridLayout.getChildAt(i);
        }
        CoupleMomentImageView imageView = new CoupleMomentImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        gridLayout.addView(imageView, cellWidth, cellWidth);
        return imageView;
    }
}
