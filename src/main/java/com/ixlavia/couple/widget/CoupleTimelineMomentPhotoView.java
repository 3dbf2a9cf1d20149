/*
 * Shows a timeline moment made of one photo: the base view fills in the shared parts, then the
 * moment's content is read as the JSON of a single image and drawn at a size fitted to it.
 */
package com.ixlavia.couple.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.blankj.utilcode.util.GsonUtils;
import com.ixlavia.couple.R;
import com.ixlavia.couple.database.model.CoupleMoment;
import com.ixlavia.couple.mvp.model.bean.CoupleSNSMomentImage;
import com.ixlavia.couple.mvp.model.bean.CoupleUser;
import com.ixlavia.couple.mvp.ui.listener.CoupleOnCommentSelectedListener;

public class CoupleTimelineMomentPhotoView extends CoupleTimelineMomentView {
    private CoupleMomentImageView imageView;

    public CoupleTimelineMomentPhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        imageView = (CoupleMomentImageView) findViewById(R.id.singleImageView);
    }

    @Override
    public void displayMoment(CoupleMoment moment, CoupleUser user, CoupleOnCommentSelectedListener commentSelectedListener) {
        // The content must be JSON for one image object. A list belongs to the multi-photo view.
        super.displayMoment(moment, user, commentSelectedListener);
        CoupleSNSMomentImage image = GsonUtils.fromJson(moment.content, CoupleSNSMomentImage.class);
        imageView.displayFitSize(moment, image);
    }
}
