package com.ixlavia.customer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.Utils;
import com.ixlavia.customer.mvp.ui.activity.KfFAQActivity;
import com.ixlavia.learnservice.LearnTestSupport;
import com.ixlavia.vocational.mvp.ui.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The FAQ page as the "me" tab opens it, by its ARouter path: its consult button starts the
 * customer-service chat (whose SDK has no service here), and its page's "questions" bridge sends a
 * signed-out user to the login.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LearnTestSupport.ArmsApp.class)
public class KfFAQTest extends LearnTestSupport {

    @Test
    public void consultButtonTriesTheChatAndQuestionsAskForTheLogin() throws Exception {
        // utilcode's Utils, which the program's app lifecycle (vocational's AppLifecycleImpl) starts
        Utils.init(RuntimeEnvironment.getApplication());
        ARouter.getInstance().build("/customer/KfFAQActivity").navigation(RuntimeEnvironment.getApplication());
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(KfFAQActivity.class.getName(), started.getComponent().getClassName());
        ActivityController<KfFAQActivity> controller = Robolectric.buildActivity(KfFAQActivity.class, started).setup();
        KfFAQActivity activity = controller.get();

        activity.findViewById(R.id.ivService).performClick();
        waitFor(() -> "连接失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("连接失败", ShadowToast.getTextOfLatestToast());

        activity.new FAQWebApp().questions();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        controller.destroy();
    }
}
