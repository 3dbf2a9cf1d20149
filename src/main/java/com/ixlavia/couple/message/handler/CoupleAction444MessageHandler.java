/*
 * Forces the user offline: it stops the push connection, removes the saved password and opens an
 * alert screen with a notice title and a user-disabled message. It then deletes the notice and
 * returns false.
 */
package com.ixlavia.couple.message.handler;

import android.content.Context;
import android.content.Intent;

import com.ixlavia.couple.R;
import com.ixlavia.couple.app.CoupleGlobal;
import com.ixlavia.couple.database.CoupleMessageRepository;
import com.ixlavia.couple.mvp.ui.activity.CoupleForceOfflineAlertActivity;
import com.farsunset.cim.sdk.android.CIMPushManager;
import com.farsunset.cim.sdk.android.model.Message;

/**
 * 强制下线通知
 */
public class CoupleAction444MessageHandler implements CoupleCustomMessageHandler {
    @Override
    public boolean handle(Context context, Message message) {

        CIMPushManager.stop(context);

        CoupleGlobal.removePassword();


        Intent intent = new Intent(context, CoupleForceOfflineAlertActivity.class);
        // Android requires this flag when an activity is started from a context that is not an
        // Activity, and the passed context may be one of those.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("title", context.getString(R.string.couple_common_notice));
        intent.putExtra("message", context.getString(R.string.couple_tip_user_disabled_offline));
        context.startActivity(intent);
        CoupleMessageRepository.deleteById(message.getId());
        return false;
    }
}
