/*
 * Hosts BaseActivity and BaseFragment in minimal subclasses to check behaviour the base classes
 * share. HostActivity returns 0 from initView and builds, in initData, a FrameLayout with id
 * android.R.id.custom that serves as the fragment container. CountingFragment counts its loadData
 * and initImmersionBar calls. The second test uses those counts to check that loadData runs once,
 * the first time a fragment is visible, while initImmersionBar runs again on every show and on a
 * resume while visible. The first test checks that the loading dialog is reused until closed and
 * that failure messages become toasts.
 */
package com.ixlavia.commonsdk;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ixlavia.commonsdk.core.BaseActivity;
import com.ixlavia.commonsdk.core.BaseFragment;
import com.jess.arms.di.component.AppComponent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BaseScreenTest {

    public static class HostActivity extends BaseActivity {
        @Override
        public void setupActivityComponent(AppComponent appComponent) {
        }

        @Override
        public boolean useEventBus() {
            return false;
        }

        @Override
        public int initView(Bundle savedInstanceState) {
            // Returning 0 gives no layout id, and the content view is set in initData instead.
            return 0;
        }

        @Override
        public void initData(Bundle savedInstanceState) {
            FrameLayout root = new FrameLayout(this);
            // The fixed id lets the test add fragments into this container by android.R.id.custom.
            root.setId(android.R.id.custom);
            setContentView(root);
        }
    }

    public static class CountingFragment extends BaseFragment {
        int loads;
        int immersionBars;

        @Override
        public void setupFragmentComponent(AppComponent appComponent) {
        }

        @Override
        public boolean useEventBus() {
            return false;
        }

        @Override
        public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return new FrameLayout(inflater.getContext());
        }

        @Override
        public void initData(Bundle savedInstanceState) {
        }

        @Override
        protected void loadData() {
            loads++;
        }

        @Override
        public void initImmersionBar() {
            immersionBars++;
        }
    }

    @Test
    public void loadingDialogShowsTheTextUntilClosedAndMessagesAreToasts() {
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();

        activity.disPlayLoading("正在下载...");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ProgressDialog);
        assertTrue(dialog.isShowing());
        // A second call without text must reuse the dialog already showing rather than open
        // another.
        activity.disPlayLoading();
        assertEquals(dialog, ShadowDialog.getLatestDialog());
        activity.closeLoading();
        assertFalse(dialog.isShowing());

        activity.disPlayFailMsg("评论失败");
        // Failure messages are shown as toasts, not as dialogs.
        assertEquals("评论失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loadDataRunsOnceWhenTheFragmentIsFirstShown() {
        ActivityController<HostActivity> controller = Robolectric.buildActivity(HostActivity.class).setup();
        HostActivity activity = controller.get();
        CountingFragment shown = new CountingFragment();
        CountingFragment hidden = new CountingFragment();
        // Adding both fragments and hiding the second in one commitNow means the hidden one is
        // never visible when it is created.
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.custom, shown)
                .add(android.R.id.custom, hidden)
                .hide(hidden)
                .commitNow();
        // Only the visible fragment loaded; the hidden one neither loaded nor set up its immersion
        // bar.
        assertEquals(1, shown.loads);
        assertEquals(0, hidden.loads);
        assertEquals(0, hidden.immersionBars);

        activity.getSupportFragmentManager().beginTransaction().hide(shown).show(hidden).commitNow();
        // Idling lets anything the show posts to the main thread run before the counts are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, hidden.loads);
        assertEquals(1, hidden.immersionBars);

        // Switching back and forth must not load again. The immersion count reaches 3 as follows:
        // 1 from the first show, 2 from the second show, and 3 from the pause and resume while the
        // fragment is visible.
        activity.getSupportFragmentManager().beginTransaction().hide(hidden).show(shown).commitNow();
        activity.getSupportFragmentManager().beginTransaction().hide(shown).show(hidden).commitNow();
        controller.pause().resume();
        assertEquals(1, shown.loads);
        assertEquals(1, hidden.loads);
        assertEquals(3, hidden.immersionBars);
    }
}
