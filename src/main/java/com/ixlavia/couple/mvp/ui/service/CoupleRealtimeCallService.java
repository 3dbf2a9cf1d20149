/*
 * Posts or clears one ongoing notification for a minimised call, based only on the action of each
 * start intent. A start with the notify action builds the notification from a CoupleFriend extra,
 * whose name becomes the title, and a target activity class extra, which is opened on tap. Any
 * other start, a null intent included, cancels the notification and stops the service. Every post
 * reuses one notification id, so a new post replaces the earlier entry rather than adding a
 * second.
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

/**
 * Keeps a minimised call on the notification bar (ACTION_REALTIME_CALL_NOTIFY): its tap brings
 * back the call screen (ATTR_TARGET_CLASS). ACTION_REALTIME_CLEAR_NOTIFY removes it.
 */
public class CoupleRealtimeCallService extends Service {

    private static final String CHANNEL_ID = "couple_realtime_call";

    /**
     * Shared by notify and cancel, so the clearing branch removes exactly the notification posted
     * earlier.
     */
    private static final int NOTIFICATION_ID = 901;

    @Override
    public IBinder onBind(Intent intent) {
        // The service is only started, never bound.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Anything but the notify action is treated as a clear request, a null intent included.
        if (intent == null || !CoupleConstant.Action.ACTION_REALTIME_CALL_NOTIFY.equals(intent.getAction())) {
            manager.cancel(NOTIFICATION_ID);
            stopSelf();
            return START_NOT_STICKY;
        }
        CoupleFriend friend = (CoupleFriend) intent.getSerializableExtra(CoupleFriend.NAME);
        Intent target = new Intent(this, (Class<?>) intent.getSerializableExtra("ATTR_TARGET_CLASS"));
        // NEW_TASK is needed to start an activity from a service context; SINGLE_TOP reuses the
        // call screen if it is already on top instead of stacking a copy.
        target.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, getString(R.string.couple_common_notice), NotificationManager.IMPORTANCE_LOW));
        }
        // Request code 0 with FLAG_UPDATE_CURRENT makes every post share one PendingIntent, whose
        // extras are replaced by the newest target. FLAG_IMMUTABLE is required for pending intents
        // on recent Android versions. setOngoing keeps the user from swiping the entry away.
        Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.mipmap.couple_launcher)
                .setContentTitle(friend == null ? null : friend.name)
                .setContentText(getString(R.string.couple_tips_call_minimize_top_notification))
                .setOngoing(true)
                .setContentIntent(PendingIntent.getActivity(this, 0, target, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE))
                .build();
        manager.notify(NOTIFICATION_ID, notification);
        // With START_NOT_STICKY the system does not restart the service after killing it, so the
        // notification only changes on explicit starts.
        return START_NOT_STICKY;
    }
}
