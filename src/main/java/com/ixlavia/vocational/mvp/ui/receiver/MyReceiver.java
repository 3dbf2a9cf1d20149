/*
 * Handles two push broadcasts from the JPush SDK. When the user opens a notification, the extras
 * JSON is parsed and either acted on at once, if the main activity is alive, or stored on the User
 * singleton while the app starts again from its splash screen. When a message arrives, its extras
 * and title are merged into one JSON string and passed to the couple info service looked up
 * through ARouter.
 */
package com.ixlavia.vocational.mvp.ui.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.GsonUtils;
import com.ixlavia.commonservice.couple.service.CoupleInfoService;
import com.ixlavia.vocational.app.User;
import com.ixlavia.vocational.mvp.model.bean.JPushBean;
import com.ixlavia.vocational.mvp.model.bean.NoticeMessageBean;
import com.ixlavia.vocational.mvp.ui.activity.CustomWebActivity;
import com.ixlavia.vocational.mvp.ui.activity.LoginActivity;
import com.ixlavia.vocational.mvp.ui.activity.MainActivity;
import com.ixlavia.vocational.mvp.ui.activity.RegionActivity;
import com.ixlavia.vocational.mvp.ui.activity.SplashAdActivity;
import com.google.gson.Gson;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;

/**
 * 继承自 {@link BroadcastReceiver}
 *
 */

public class MyReceiver extends BroadcastReceiver {


    @Override
    public void onReceive(Context context, Intent intent) {
        // Putting the constant string on the left of equals keeps a null action from throwing.
        if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                //获取附加字段
                String message = bundle.getString("cn.jpush.android.EXTRA");
                Gson gson = new Gson();
                // A missing extra gives a null string, which Gson turns into a null bean; goTo
                // then returns without doing anything.
                JPushBean jPushBean = gson.fromJson(message, JPushBean.class);
                if (AppManager.getAppManager().activityClassIsLive(MainActivity.class)) {
                    goTo(context, jPushBean);
                } else {
                    //主页不在栈中，保存推送数据后从启动页进入
                    User.getInstance().setPushBean(jPushBean);
                    ArmsUtils.startActivity(SplashAdActivity.class);
                }
            }
        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                //获取附加字段
                String message = bundle.getString("cn.jpush.android.EXTRA");
                String title = bundle.getString("cn.jpush.android.TITLE");
                NoticeMessageBean jpushBean = GsonUtils.fromJson(message, NoticeMessageBean.class);
                // A missing extra yields null, and the message is then dropped without calling the
                // service.
                if (jpushBean == null) return;
                jpushBean.setTitle(title);
                // The title comes from a separate extra, so it is set on the bean before
                // serializing, and the service receives both in a single JSON string.
                ARouter.getInstance().navigation(CoupleInfoService.class).noticeMessage(GsonUtils.toJson(jpushBean));
            }
        }
    }

    private void goTo(Context context, JPushBean jPushBean) {
        if (jPushBean == null) return;
        // Type codes: "1" opens the url in the web activity only when it is non-empty, "2" and "3"
        // start fixed screens, "4" and "5" open detail screens by route with the id under the key
        // "data"; any other type, or a null type, does nothing.
        if ("1".equals(jPushBean.getType())) {
            if (!TextUtils.isEmpty(jPushBean.getUrl()))
                CustomWebActivity.startActivity(context, jPushBean.getUrl());
        } else if ("2".equals(jPushBean.getType())) {
            ArmsUtils.startActivity(LoginActivity.class);
        } else if ("3".equals(jPushBean.getType())) {
            ArmsUtils.startActivity(RegionActivity.class);
        }
        //日程详情
        else if ("5".equals(jPushBean.getType())) {
            Bundle bundle = new Bundle();
            bundle.putString("data", jPushBean.getId());
            ARouter.getInstance().build("/couple/CoupleScheduleDetailedActivity").with(bundle).navigation(context);
        }
        //代办详情
        else if ("4".equals(jPushBean.getType())) {
            Bundle bundle = new Bundle();
            bundle.putString("data", jPushBean.getId());
            ARouter.getInstance().build("/couple/CoupleAgentDetailedActivity").with(bundle).navigation(context);
        }
    }
}
