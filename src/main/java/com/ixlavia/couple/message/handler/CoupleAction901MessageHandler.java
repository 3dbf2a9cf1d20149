/*
 * Handles an incoming video call. If a call is already in progress, a busy reply goes back to the
 * caller; otherwise the caller's friend record is looked up and shown through either a notifying
 * service or an incoming-call activity. Returns false on every path.
 */
package com.ixlavia.couple.message.handler;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.blankj.utilcode.util.AppUtils;
import com.ixlavia.couple.app.CoupleAppLifecycleImpl;
import com.ixlavia.couple.app.CoupleConstant;
import com.ixlavia.couple.app.CoupleGlobal;
import com.ixlavia.couple.database.CoupleFriendRepository;
import com.ixlavia.couple.database.model.CoupleFriend;
import com.ixlavia.couple.mvp.ui.activity.CoupleVideoIncomingCallActivity;
import com.ixlavia.couple.mvp.ui.service.CoupleCallIncomingService;
import com.ixlavia.couple.network.http.CoupleWebrtcServiceManager;
import com.farsunset.cim.sdk.android.model.Message;

/**
 * 视频来电
 */
public class CoupleAction901MessageHandler implements CoupleCustomMessageHandler {
    @Override
    public boolean handle(Context context, Message message) {

        /**
         * 当前正在通话状态,直接返回呼叫端对方正在通话中
         */
        if (CoupleGlobal.getPhoneCallState() == 1) {
            CoupleWebrtcServiceManager.busyCall(message.getSender());
            return false;
        }

        CoupleFriend friend = CoupleFriendRepository.queryFriend(message.getSender());

        // Above API 28, that is Android 10 and later, a background app cannot normally start an
        // activity, so the service is used in that case.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P && !AppUtils.isAppForeground()) {
            Intent intent = new Intent(CoupleAppLifecycleImpl.getInstance(), CoupleCallIncomingService.class);
            intent.setAction(CoupleConstant.Action.ACTION_CALL_INCOMING_NOTIFY);
            // Type 1 marks a video call; the voice handler sends 0 to the same service.
            intent.putExtra("ATTR_TYPE", (byte) 1);
            intent.putExtra(CoupleFriend.NAME, friend);
            CoupleAppLifecycleImpl.getInstance().startService(intent);
        } else {

            Intent intent = new Intent(CoupleAppLifecycleImpl.getInstance(), CoupleVideoIncomingCallActivity.class);
            intent.putExtra(CoupleFriend.class.getName(), friend);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            CoupleAppLifecycleImpl.getInstance().startActivity(intent);
            // Only the activity path sets state 1, which makes later incoming calls get a busy
            // reply.
            CoupleGlobal.setPhoneCallState(1);
        }

        return false;
    }

}
