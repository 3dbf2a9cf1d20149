/*
 * Posts or removes a high-importance notification for an incoming call. A start that carries a
 * friend and ATTR_TYPE builds an intent for the voice or video incoming-call screen and sets it as
 * the notification's tap action. A start with the clear action, or with a null intent, cancels
 * that notification and stops the service. Both paths use the same id, so at most one such
 * notification exists at a time.
 */
package com.ixlavia.couple.mvp.ui.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.ixlavia.couple.R;
import com.ixlavia.couple.app.CoupleConstant;
import com.ixlavia.couple.database.model.CoupleFriend;
import com.ixlavia.couple.mvp.ui.activity.CoupleVideoIncomingCallActivity;
import com.ixlavia.couple.mvp.ui.activity.CoupleVoiceIncomingCallActivity;

/**
 * Announces an incoming call while the app is in the background (Android 10 on may not start the
 * call screen from there): a notification whose tap opens the voice (ATTR_TYPE 0) or video (1)
 * incoming-call screen. ACTION_CALL_INCOMING_NOTIFY_CLEAR removes it.
 */
public class CoupleCallIncomingService extends Service {

    private static final String CHANNEL_ID = "couple_call_incoming";

    /**
     * A fixed id shared by post and cancel, so a second call replaces the first notification
     * rather than adding another.
     */
    static final int NOTIFICATION_ID = 900;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // A null intent, as when the system restarts the service, is treated like a clear request.
        if (intent == null || CoupleConstant.Action.ACTION_CALL_INCOMING_NOTIFY_CLEAR.equals(intent.getAction())) {
            manager.cancel(NOTIFICATION_ID);
            stopSelf();
            return START_NOT_STICKY;
        }
        CoupleFriend friend = (CoupleFriend) intent.getSerializableExtra(CoupleFriend.NAME);
        // A value of 0, or a missing extra, picks the voice screen; any other value picks video.
        byte type = intent.getByteExtra("ATTR_TYPE", (byte) 0);
        Intent target = new Intent(this, type == 0 ? CoupleVoiceIncomingCallActivity.class : CoupleVideoIncomingCallActivity.class);
        target.putExtra(CoupleFriend.class.getName(), friend);
        // The screen is started from a notification, outside any activity, so it needs its own
        // task.
        target.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists leaves its importance unchanged, so
            // repeating this on each call changes nothing but its name.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, getString(R.string.couple_common_notice), NotificationManager.IMPORTANCE_HIGH));
        }
        // A missing friend leaves the title empty. Request code 0 with FLAG_UPDATE_CURRENT means a
        // later call overwrites the extras of the earlier pending intent, and auto-cancel removes
        // the notification once it is tapped.
        Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.mipmap.couple_launcher)
                .setContentTitle(friend == null ? null : friend.name)
                .setContentText(getString(R.string.couple_tips_calling_connecting))
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(this, 0, target, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE))
                .build();
        manager.notify(NOTIFICATION_ID, notification);
        // Not sticky: if the process is killed, the service is not restarted just to post again.
        return START_NOT_STICKY;
    }
}
