/*
 * Hands the recording to the system camera app as soon as the screen starts, then finishes itself
 * when that app replies. A clip the camera reports as successful is turned into a CoupleSNSVideo
 * and returned under the class name as the extra key. A cancel, a missing URI or a null video
 * finishes with no result set, which the caller receives as cancelled.
 */
package com.ixlavia.couple.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import androidx.annotation.NonNull;
import com.ixlavia.commonsdk.core.BaseActivity;
import com.ixlavia.couple.R;
import com.ixlavia.couple.mvp.model.bean.CoupleSNSVideo;
import com.ixlavia.couple.utils.CoupleAppTools;
import com.jess.arms.di.component.AppComponent;

/**
 * Records a video to send in a chat through the system camera; returns it as a CoupleSNSVideo extra.
 */
public class CoupleVideoRecorderActivity extends BaseActivity {

    /**
     * Request code that onActivityResult checks to recognise the camera's reply.
     */
    private static final int REQUEST_RECORD = 1;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.couple_activity_empty;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        // EXTRA_DURATION_LIMIT is in seconds, so the camera stops the clip at ten seconds.
        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 10);
        startActivityForResult(intent, REQUEST_RECORD);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_RECORD && resultCode == RESULT_OK && data != null && data.getData() != null) {
            CoupleSNSVideo video = CoupleAppTools.makeVideo(data.getData());
            if (video != null) {
                Intent result = new Intent();
                result.putExtra(CoupleSNSVideo.class.getName(), video);
                setResult(RESULT_OK, result);
            }
        }
        finish();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }
}
