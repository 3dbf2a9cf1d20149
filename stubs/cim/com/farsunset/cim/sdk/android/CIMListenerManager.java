/*
 * Stand-in for the CIM push SDK's CIMListenerManager: keeps the registered listeners and tells them
 * of events, the highest dispatch order first.
 */
package com.farsunset.cim.sdk.android;

import android.net.NetworkInfo;

import com.farsunset.cim.sdk.android.model.Message;
import com.farsunset.cim.sdk.android.model.ReplyBody;
import com.farsunset.cim.sdk.android.model.SentBody;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Each notify walks a copy taken under the class lock, so a listener may register or remove
 * listeners during a round without changing it; a listener registered twice is kept once.
 */
public class CIMListenerManager {

    private static final List<CIMEventListener> listeners = new ArrayList<>();

    private CIMListenerManager() {
    }

    public static synchronized void registerMessageListener(CIMEventListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
            Collections.sort(listeners, (a, b) -> Integer.compare(b.getEventDispatchOrder(), a.getEventDispatchOrder()));
        }
    }

    public static synchronized void removeMessageListener(CIMEventListener listener) {
        listeners.remove(listener);
    }

    private static synchronized List<CIMEventListener> copy() {
        return new ArrayList<>(listeners);
    }

    public static void notifyOnMessageReceived(Message message) {
        for (CIMEventListener l : copy()) l.onMessageReceived(message);
    }

    public static void notifyOnReplyReceived(ReplyBody body) {
        for (CIMEventListener l : copy()) l.onReplyReceived(body);
    }

    public static void notifyOnSendFinished(SentBody body) {
        for (CIMEventListener l : copy()) l.onSendFinished(body);
    }

    public static void notifyOnNetworkChanged(NetworkInfo info) {
        for (CIMEventListener l : copy()) l.onNetworkChanged(info);
    }

    public static void notifyOnConnectFinished(boolean hasAutoBind) {
        for (CIMEventListener l : copy()) l.onConnectFinished(hasAutoBind);
    }

    public static void notifyOnConnectionClosed() {
        for (CIMEventListener l : copy()) l.onConnectionClosed();
    }

    public static void notifyOnConnectFailed() {
        for (CIMEventListener l : copy()) l.onConnectFailed();
    }
}
