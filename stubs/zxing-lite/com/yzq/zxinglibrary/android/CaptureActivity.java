/*
 * Stand-in for the ZXing scanner library (com.yzq.zxinglibrary), which no registry serves: the scanner screen. There is no camera here, so it
 * closes at once with no result (RESULT_CANCELED).
 */
package com.yzq.zxinglibrary.android;

import android.app.Activity;
import android.os.Bundle;

public class CaptureActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
