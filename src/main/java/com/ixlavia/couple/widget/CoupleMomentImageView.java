package com.ixlavia.couple.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.ixlavia.couple.R;
import com.ixlavia.couple.database.model.CoupleMoment;
import com.ixlavia.couple.mvp.model.bean.CoupleSNSMomentImage;
import com.ixlavia.couple.utils.CoupleFileURLBuilder;

/**
 * A picture of a moment: a thumbnail in the grid, or one picture sized after the image's own
 * width and height.
 */
public class CoupleMomentImageView extends CoupleWebImageView {

    private CoupleMoment moment;

    public CoupleMomentImageView(Context context) {
        super(context);
    }

    public CoupleMomentImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CoupleMoment getMoment() {
        return moment;
    }

    public void display(CoupleMoment moment, CoupleSNSMomentImage image) {
        this.moment = moment;
        setTag(image);
        load(CoupleFileURLBuilder.getFileUrl(image.getBucket(), image.thumb), R.color.color_ed);
    }

    /**
     * Sizes the view to the thumbnail's width and height, then shows it.
     */
    public void displayFitSize(CoupleMoment moment, CoupleSNSMomentImage image) {
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params != null && image.tw > 0 && image.th > 0) {
            params.width = image.tw;
            params.height = image.th;
            setLayoutParams(params);
        }
        display(moment, image);
    }
}
