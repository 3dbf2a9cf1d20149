/*
 * Handles events from the push server. Each incoming message is turned into a local entity, which
 * may be acknowledged; it is then stored and passed to the custom handlers. Only if they accept it
 * do listeners hear of it, and a system notification is raised while the app is in the background.
 * The notification's target screen, title, icons, priority and channel all come from the message
 * source that the parser factory resolves. A failed connection rebinds the current account, and a
 * successful bind reply triggers an offline-message query when friends exist locally.
 */
package com.ixlavia.couple.receiver;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Handler;

import androidx.core.app.NotificationCompat;

import com.blankj.utilcode.util.AppUtils;
import com.ixlavia.couple.R;
import com.ixlavia.couple.app.CoupleAppLifecycleImpl;
import com.ixlavia.couple.app.CoupleGlobal;
import com.ixlavia.couple.database.CoupleFriendRepository;
import com.ixlavia.couple.database.CoupleMessageRepository;
import com.ixlavia.couple.database.model.CoupleFriend;
import com.ixlavia.couple.database.model.CoupleGroup;
import com.ixlavia.couple.database.model.CoupleMessage;
import com.ixlavia.couple.database.model.CoupleMicroServer;
import com.ixlavia.couple.database.model.CoupleSystemMessage;
import com.ixlavia.couple.database.model.CoupleWorkNotice;
import com.ixlavia.couple.message.handler.CoupleCustomMessageHandlerFactory;
import com.ixlavia.couple.message.parser.CoupleMessageParserFactory;
import com.ixlavia.couple.mvp.model.bean.CoupleMessageSource;
import com.ixlavia.couple.mvp.ui.activity.CoupleEmptyActivity;
import com.ixlavia.couple.mvp.ui.activity.CoupleFriendChatActivity;
import com.ixlavia.couple.mvp.ui.activity.CoupleGroupChatActivity;
import com.ixlavia.couple.mvp.ui.activity.CoupleMicroServerWindowActivity;
import com.ixlavia.couple.mvp.ui.activity.CoupleSystemMessageActivity;
import com.ixlavia.couple.mvp.ui.activity.CoupleWorkNoticeActivity;
import com.ixlavia.couple.mvp.ui.listener.CoupleCloudImageLoadListener;
import com.ixlavia.couple.network.http.CoupleHttpServiceManager;
import com.ixlavia.couple.utils.CoupleAppTools;
import com.ixlavia.couple.utils.CoupleClientConfig;
import com.ixlavia.couple.utils.CoupleCloudImageLoaderFactory;
import com.ixlavia.couple.utils.CoupleMessageUtils;
import com.farsunset.cim.sdk.android.CIMEventBroadcastReceiver;
import com.farsunset.cim.sdk.android.CIMListenerManager;
import com.farsunset.cim.sdk.android.CIMPushManager;
import com.farsunset.cim.sdk.android.model.Message;
import com.farsunset.cim.sdk.android.model.ReplyBody;

import java.util.concurrent.atomic.AtomicReference;

/**
 * CIM服务端推送事件广播接收器
 */
public final class CoupleCIMPushMessageReceiver extends CIMEventBroadcastReceiver {
    @Override
    public void onMessageReceived(Message message, Intent sourceIntent) {
        // The one converted entity is used for the receipt, for storage and later for the
        // notification.
        CoupleMessage entity = CoupleMessageUtils.transform(message);
        //回执
        if (sourceIntent.getBooleanExtra("NEED_RECEIPT", true)) {
            // A receipt is sent unless the intent sets NEED_RECEIPT to false; a missing extra
            // means a receipt is sent.
            CoupleHttpServiceManager.receipt(entity);
        }
        //保存到本地数据库
        CoupleMessageRepository.add(entity);

        // The handler result decides only whether listeners and the notification see this message.
        // By this point the message is already stored.
        boolean isReceived = CoupleCustomMessageHandlerFactory.getFactory().handle(context, message);
        // 如果离线登录，离线结束后会收到 ATTR_LAST_OFFLINE_MESSAGE ，然后刷新消息列表
        if (sourceIntent.getBooleanExtra("ATTR_LAST_OFFLINE_MESSAGE", false)) {
            // These two broadcasts come before the isReceived check, so the last offline message
            // refreshes the recent list even when the handlers reject it.
            CoupleAppTools.sendLocalBroadcast(CoupleAppLifecycleImpl.getInstance(), new Intent("com.farsunset.lvxin.ACTION_RECENT_REFRESH_LIST"));
            CoupleAppTools.sendLocalBroadcast(CoupleAppLifecycleImpl.getInstance(), new Intent("com.farsunset.lvxin.ACTION_RECENT_ENABLE_LISTENER"));
        }
        if (!isReceived) return;

        // Listeners hear only of messages that the handlers accepted.
        CIMListenerManager.notifyOnMessageReceived(message);

        // In the foreground the listeners alone show the message; a notification is raised only in
        // the background.
        if (!AppUtils.isAppForeground()) {
            showMessageNotification(entity);
        }
    }

    /**
     * Builds and posts a system notification for one stored message. Posting happens later, in the
     * icon-download callback, so nothing appears until that callback fires.
     */
    private void showMessageNotification(CoupleMessage message) {

        // A global switch turns off every message notification.
        if (!CoupleClientConfig.getMessageNotifyEnable()) return;

        // No notification is shown while a password change is required.
        if (CoupleGlobal.needChangePassWord())
            return;

        PendingIntent pendingIntent;
        CoupleMessageSource source;
        Intent intent;
        NotificationManager notificationMgr;
        NotificationCompat.Builder builder;
        // Stays unset below Android 8, so there the builder gets a null channel id.
        final AtomicReference<String> notificationChannelId;//安卓8需要渠道ID用来区分分组

        // The icon callback below captures id, isHangUp, builder and notificationMgr, so they are
        // not reassigned after this point.
        final int id;
        final boolean isHangUp;
        final String simpleMessageContent;

        notificationMgr = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        intent = new Intent();
        source = CoupleMessageParserFactory.getFactory().parserMessageSource(message);
        // With no source there is no title, target or icon, so nothing is shown.
        if (source == null) return;

        //群消息免打扰且没有@我
        if (source instanceof CoupleGroup
                && CoupleClientConfig.isIgnoredGroupMessage(message.sender)
                && !CoupleClientConfig.isAtMeGroupMessage(message.id)
                ) {
            // A group the user has muted is skipped, unless this message id is recorded as
            // mentioning the user.
            return;
        }

        // Built from the parsed message text inside a string-resource template; action "101"
        // replaces it further down.
        simpleMessageContent = context.getString(R.string.couple_content_notification_message, CoupleMessageParserFactory.getFactory().parserMessageText(message));

        // The target activity follows the source type. Any other type leaves the intent with only
        // the action set below.
        if (source instanceof CoupleFriend) {
            intent.setClass(context, CoupleFriendChatActivity.class);
            intent.putExtra("SOURCE_ID", ((CoupleFriend) source).account);
            intent.putExtra("SOURCE_NAME", ((CoupleFriend) source).name);
        } else if (source instanceof CoupleGroup) {
            intent.setClass(context, CoupleGroupChatActivity.class);
            intent.putExtra("SOURCE_ID", ((CoupleGroup) source).id);
            intent.putExtra("SOURCE_NAME", ((CoupleGroup) source).name);
        } else if (source instanceof CoupleMicroServer) {
            intent.setClass(context, CoupleMicroServerWindowActivity.class);
            // The whole micro server object travels as an extra under CoupleMicroServer.NAME.
            intent.putExtra(CoupleMicroServer.NAME, source);
        } else if (source instanceof CoupleSystemMessage) {
            intent.setClass(context, CoupleSystemMessageActivity.class);
        } else if (source instanceof CoupleWorkNotice) {
            // isPlat picks CoupleEmptyActivity, otherwise CoupleWorkNoticeActivity; both receive
            // the account as SOURCE_ID.
            if (((CoupleWorkNotice) source).isPlat) {
                intent.setClass(context, CoupleEmptyActivity.class);
                intent.putExtra("SOURCE_ID", ((CoupleWorkNotice) source).account);
            } else {
                intent.setClass(context, CoupleWorkNoticeActivity.class);
                intent.putExtra("SOURCE_ID", ((CoupleWorkNotice) source).account);
            }
        }
        intent.setAction("com.farsunset.lvxin.ACTION_FROM_NOTIFICATION");//需要添加标示，应该为特定的通知栏点击动作
        // The request code comes from the source identity, so FLAG_UPDATE_CURRENT replaces only the
        // extras of that source's earlier pending intent.
        pendingIntent = PendingIntent.getActivity(context, source.getIdentityId().hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
        // A high-priority source gives an IMPORTANCE_HIGH channel on Android 8 and later; below
        // that it gets the simulated pop-up in showNotification.
        isHangUp = source.getNotificationPriority() == NotificationCompat.PRIORITY_HIGH;

        notificationChannelId = new AtomicReference<>();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //安卓8 新增了渠道 ，不为渠道设置重要性或者不创建渠道就无法显示通知
            if (CoupleClientConfig.getMessageSoundEnable()) {
                // The channel id follows the message action, so each action has its own channel.
                notificationChannelId.set(message.action);
            } else {
                // A channel's sound cannot be changed once created, so muted messages get a
                // separate id. For example, action "A" uses channel "A" with sound and "A-mute"
                // without.
                notificationChannelId.set(message.action + "-mute");
            }

            // Creating a channel whose id already exists leaves its importance and sound
            // unchanged, so later calls with the same id are harmless.
            NotificationChannel channel = new
                    NotificationChannel(
                    notificationChannelId.get(),//------渠道ID
                    CoupleMessageParserFactory.getMessageName(message.action),//------渠道名字
                    isHangUp ? NotificationManager.IMPORTANCE_HIGH : NotificationManager.IMPORTANCE_DEFAULT);
            // Vibration is off on every channel; sound is removed only on the mute channel.
            channel.enableVibration(false);
            if (!CoupleClientConfig.getMessageSoundEnable()) {
                channel.setSound(null, null);
            }
            notificationMgr.createNotificationChannel(channel);
        }

        // Below Android 8 the null channel id is ignored.
        builder = new NotificationCompat.Builder(context, notificationChannelId.get());
        builder.setAutoCancel(true);
        builder.setContentTitle(source.getTitle());
        // Action "101" shows a fixed text instead of the parsed content.
        if ("101".equals(message.action)){
            builder.setContentText("撤回了一条消息");
        }else
            builder.setContentText(simpleMessageContent);
        builder.setSmallIcon(R.mipmap.couple_launcher);
        builder.setContentIntent(pendingIntent);
        builder.setWhen(System.currentTimeMillis());
        builder.setVisibility(Notification.VISIBILITY_PUBLIC);
        // Lights are always on; default sound is added only when sound is enabled, which is what
        // controls sound below Android 8.
        if (CoupleClientConfig.getMessageSoundEnable()) {
            builder.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_LIGHTS);
        } else {
            builder.setDefaults(Notification.DEFAULT_LIGHTS);
        }

        // This is the same hash as the pending intent's request code, so a new message from the
        // same source replaces that source's earlier notification instead of adding another.
        id = source.getIdentityId().hashCode();

        {
            //update notification icon
            CoupleCloudImageLoaderFactory.get().downloadOnly(source.getWebIcon(), new CoupleCloudImageLoadListener() {
                // If the download fails, the source's bundled icon is used and the success path is
                // taken, so the notification is still posted.
                @Override
                public void onImageLoadFailure(Object args) {
                    Bitmap largeIcon = BitmapFactory.decodeResource(context.getResources(), source.getNotifyIcon());
                    onImageLoadSucceed(args, largeIcon);
                }

                @Override
                public void onImageLoadSucceed(Object args, Bitmap bitmap) {
                    // The large icon is set before posting, so the notification appears only once
                    // an icon is available.
                    builder.setLargeIcon(bitmap);
                    showNotification();
                }

                // Posts the notification under id; for high-priority sources before Android 8,
                // also shows a short-lived full-screen copy.
                private void showNotification() {
                    Notification notification = builder.build();
                    notificationMgr.notify(id, notification);
                    //安卓8.0之前版本 通过通知栏方式模拟浮动显示
                    if (isHangUp && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                        // Reuses the content intent as a full-screen intent to imitate a pop-up
                        // before Android 8.
                        builder.setFullScreenIntent(notification.contentIntent, false);
                        // The "HUNG_UP" tag keeps this copy apart from the untagged notification
                        // with the same id, so it does not replace it.
                        notificationMgr.notify("HUNG_UP", id, builder.build());
                        // The pop-up copy is cancelled after 3000 ms on the current thread's
                        // looper, while the main notification stays.
                        new Handler().postDelayed(() -> notificationMgr.cancel("HUNG_UP", id), 3000);
                    }
                }
            });
        }

    }

    @Override
    public void onConnectFinished(boolean success) {
        // Base handling runs first; on failure the current account is bound again.
        super.onConnectFinished(success);
        //长链失败退出 重新绑定
        if (!success) CIMPushManager.bindAccount(CoupleAppLifecycleImpl.getInstance(), CoupleGlobal.getCurrentAccount());
    }

    @Override
    public void onReplyReceived(ReplyBody body) {
        // Only a reply with key "client_bind" and code "200" starts the offline fetch; any other
        // reply does nothing extra.
        super.onReplyReceived(body);
        //绑定消息成功回调，可以执行离线消息数据获取等
        if (body.getKey().equals("client_bind") && body.getCode().equals("200")) {
            getOfflineMessage();
        }
    }

    /**
     * With zero local friends, no offline messages are queried.
     */
    private void getOfflineMessage() {
        //本地没有任何好友时不获取离线消息
        if (CoupleFriendRepository.count() == 0) return;
        CoupleHttpServiceManager.queryOfflineMessage();
    }


}
