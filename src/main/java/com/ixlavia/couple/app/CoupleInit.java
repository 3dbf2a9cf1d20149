/*
 * Runs the module's session lifecycle from an eagerly created singleton. login first clears any
 * existing system account through CoupleGlobal.removeAccount. In the removal callback it stores
 * the new account and token, notifies the database, loads base data, connects push, starts the
 * location service and caches the chat text width. logout undoes this by removing the account and
 * password, stopping push, logging out of HTTP and clearing notifications.
 */
package com.ixlavia.couple.app;

import android.accounts.AccountManagerCallback;
import android.accounts.AccountManagerFuture;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextPaint;

import com.ixlavia.commonres.event.ImLoginEvent;
import com.ixlavia.commonsdk.util.Md5Tool;
import com.ixlavia.couple.R;
import com.ixlavia.couple.database.CoupleGlobalDatabaseHelper;
import com.ixlavia.couple.mvp.model.bean.CoupleUser;
import com.ixlavia.couple.mvp.ui.service.CoupleCycleLocationService;
import com.ixlavia.couple.network.http.CoupleHttpServiceManager;
import com.ixlavia.couple.utils.CoupleClientConfig;
import com.farsunset.cim.sdk.android.CIMPushManager;

import org.simple.eventbus.EventBus;

public class CoupleInit
{

    private static final CoupleInit ourInstance = new CoupleInit();

    public static CoupleInit getInstance()
    {
        return ourInstance;
    }

    private CoupleInit()
    {
    }

    public void connectPushServer()
    {
        CIMPushManager.connect(CoupleAppLifecycleImpl.getInstance(),
                CoupleClientConfig.getServerHost(), CoupleClientConfig.getServerCIMPort());
    }

    public void initCacheResource()
    {
        CIMPushManager.setLoggerEnable(CoupleAppLifecycleImpl.getInstance(), false);
        initChatTextViewMaxWidth();
    }

    public void startLocationService()
    {
        Intent locationService = new Intent(CoupleAppLifecycleImpl.getInstance(),
                CoupleCycleLocationService.class);
        CoupleAppLifecycleImpl.getInstance().startService(locationService);
    }

    /**
     * Measures a sample string resource at the chat text size and stores the width in pixels for
     * CoupleGlobal.getChatTextMaxWidth.
     */
    private static void initChatTextViewMaxWidth()
    {
        TextPaint textPaint = new TextPaint();
        textPaint.setTextSize(CoupleAppLifecycleImpl.getInstance().getResources()
                .getDimension(R.dimen.couple_chating_text_size));
        int textMaxWidth = (int) textPaint.measureText(CoupleAppLifecycleImpl.getInstance()
                .getResources().getString(R.string.couple_test_chat_width));
        CoupleGlobal.setChatTextMaxWidth(textMaxWidth);
    }

    public void login(CoupleUser user, String tempAccessToken)
    {
        // The new account is added only after the old one is gone, because removeAccount invokes
        // this callback after removal on every path.
        CoupleGlobal.removeAccount(new AccountManagerCallback() {

            @Override
            public void run(AccountManagerFuture future) {
                handleLoginSuccess(user, tempAccessToken);
            }
        });
    }

    private void handleLoginSuccess(CoupleUser user, String tempAccessToken)
    {
        if (user != null)
        {
            // The password stored with the account is the MD5 of a fixed literal, not a value the
            // user supplied.
            user.password = Md5Tool.Md5("000000");
            CoupleGlobal.addAccount(user);
            // Must come after addAccount, since saveAccessToken writes only when an account
            // exists.
            CoupleGlobal.saveAccessToken(tempAccessToken);
            CoupleGlobalDatabaseHelper.onAccountChanged();
            CoupleHttpServiceManager.loadAllBaseData();
            connectPushServer();
            startLocationService();
            initCacheResource();
        }

        // Posted with the tag ImLogin even when user is null, so subscribers cannot assume an
        // account was created.
        EventBus.getDefault().post(new ImLoginEvent(),"ImLogin");
    }

    public void logout()
    {
        CoupleGlobal.removeAccount(new AccountManagerCallback() {
            @Override
            public void run(AccountManagerFuture future) {

            }
        });
        CoupleGlobal.removePassword();
        CIMPushManager.stop(CoupleAppLifecycleImpl.getInstance());
        CoupleHttpServiceManager.logout();
        NotificationManager notificationManager = (NotificationManager) CoupleAppLifecycleImpl
                .getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
        // cancelAll removes every notification this app has shown.
        notificationManager.cancelAll();
    }

}
