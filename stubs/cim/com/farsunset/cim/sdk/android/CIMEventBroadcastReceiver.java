/*
 * Stand-in for the CIM push SDK's CIMEventBroadcastReceiver: takes the SDK's broadcasts (a message,
 * a reply, a sent request, the connection's state) and hands each to its method and to the
 * registered CIMEventListeners.
 */
package com.farsunset.cim.sdk.android;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;

import com.farsunset.cim.sdk.android.model.Message;
import com.farsunset.cim.sdk.android.model.ReplyBody;
import com.farsunset.cim.sdk.android.model.SentBody;

/**
 * onReceive keeps the latest Context in context, then matches the action to one method, which by
 * default passes the event on to every listener in CIMListenerManager; subclasses that override
 * these methods call super to keep that. Unknown actions are ignored, and no action here reaches
 * onNetworkChanged.
 */
public abstract class CIMEventBroadcastReceiver extends BroadcastReceiver implements CIMEventListener {

    public static final String ACTION_MESSAGE_RECEIVED = "com.farsunset.cim.MESSAGE_RECEIVED";
    public static final String ACTION_REPLY_RECEIVED = "com.farsunset.cim.REPLY_RECEIVED";
    public static final String ACTION_SEND_FINISHED = "com.farsunset.cim.SEND_FINISHED";
    public static final String ACTION_CONNECT_FINISHED = "com.farsunset.cim.CONNECT_FINISHED";
    public static final String ACTION_CONNECT_FAILED = "com.farsunset.cim.CONNECT_FAILED";
    public static final String ACTION_CONNECTION_CLOSED = "com.farsunset.cim.CONNECTION_CLOSED";
    public static final String KEY_DATA = "data";

    protected Context context;

    @Override
    public void onReceive(Context ctx, Intent intent) {
        context = ctx;
        String action = intent.getAction();
        if (ACTION_MESSAGE_RECEIVED.equals(action)) {
            onMessageReceived((Message) intent.getSerializableExtra(KEY_DATA), intent);
        } else if (ACTION_REPLY_RECEIVED.equals(action)) {
            onReplyReceived((ReplyBody) intent.getSerializableExtra(KEY_DATA));
        } else if (ACTION_SEND_FINISHED.equals(action)) {
            onSendFinished((SentBody) intent.getSerializableExtra(KEY_DATA));
        } else if (ACTION_CONNECT_FINISHED.equals(action)) {
            onConnectFinished(intent.getBooleanExtra(KEY_DATA, false));
        } else if (ACTION_CONNECT_FAILED.equals(action)) {
            onConnectFailed();
        } else if (ACTION_CONNECTION_CLOSED.equals(action)) {
            onConnectionClosed();
        }
    }

    public void onMessageReceived(Message message, Intent intent) {
        CIMListenerManager.notifyOnMessageReceived(message);
    }

    @Override
    public void onMessageReceived(Message message) {
        CIMListenerManager.notifyOnMessageReceived(message);
    }

    @Override
    public void onReplyReceived(ReplyBody body) {
        CIMListenerManager.notifyOnReplyReceived(body);
    }

    @Override
    public void onSendFinished(SentBody body) {
        CIMListenerManager.notifyOnSendFinished(body);
    }

    @Override
    public void onNetworkChanged(NetworkInfo info) {
        CIMListenerManager.notifyOnNetworkChanged(info);
    }

    @Override
    public void onConnectFinished(boolean hasAutoBind) {
        CIMListenerManager.notifyOnConnectFinished(hasAutoBind);
    }

    @Override
    public void onConnectionClosed() {
        CIMListenerManager.notifyOnConnectionClosed();
    }

    @Override
    public void onConnectFailed() {
        CIMListenerManager.notifyOnConnectFailed();
    }

    @Override
    public int getEventDispatchOrder() {
        return 0;
    }
}
