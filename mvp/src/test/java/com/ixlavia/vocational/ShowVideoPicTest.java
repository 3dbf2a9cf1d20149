package com.ixlavia.vocational;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.viewpager.widget.ViewPager;

import com.ixlavia.vocational.mvp.ui.activity.ShowVideoPicActivity;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The full-screen pager that the web page opens with its list of pictures and videos: one page per
 * picture or video (other kinds are left out), opened at the tapped one, with its place in the title.
 */
@RunWith(RobolectricTestRunner.class)
public class ShowVideoPicTest {

    @Test
    public void pagerShowsThePicturesAndVideosFromTheTappedOne() {
        String json = "{\"data\":[{\"type\":1,\"url\":\"http://127.0.0.1:9/a.png\"},"
                + "{\"type\":3,\"url\":\"http://127.0.0.1:9/x.doc\"},"
                + "{\"type\":2,\"url\":\"http://127.0.0.1:9/b.mp4\"}]}";
        ShowVideoPicActivity.startActivity(RuntimeEnvironment.getApplication(), json, 1);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ShowVideoPicActivity activity = Robolectric.buildActivity(ShowVideoPicActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        ViewPager pager = activity.findViewById(R.id.viewPager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        CommonTitleBar titleBar = activity.findViewById(R.id.titleBar);
        assertEquals("2/2", titleBar.getLeftTextView().getText().toString());

        pager.setCurrentItem(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1/2", titleBar.getLeftTextView().getText().toString());
    }
}
