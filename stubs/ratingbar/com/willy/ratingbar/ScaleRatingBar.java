/*
 * Stand-in for SimpleRatingBar's ScaleRatingBar (com.willy.ratingbar; the library is not served by
 * the registry): the platform's RatingBar, which draws the stars and keeps the rating.
 */
package com.willy.ratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

public class ScaleRatingBar extends RatingBar {

    public ScaleRatingBar(Context context) {
        super(context);
    }

    public ScaleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
