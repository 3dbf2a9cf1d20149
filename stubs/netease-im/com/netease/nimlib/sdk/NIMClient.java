/*
 * Stand-in for the NetEase IM SDK (NIM / IM UIKit), which no registry serves: hands out the SDK's services. The observer services keep what is registered; with no IM
 * server here, no event ever reaches them.
 */
package com.netease.nimlib.sdk;

import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.SystemMessageObserver;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.SystemMessage;

import java.util.ArrayList;
import java.util.List;

public final class NIMClient {
    private static final Observers SERVICE = new Observers();

    private NIMClient() {
    }

    @SuppressWarnings("unchecked")
    public static <T> T getService(Class<T> clazz) {
        if (clazz.isInstance(SERVICE)) {
            return (T) SERVICE;
        }
        throw new IllegalArgumentException("no such service: " + clazz.getName());
    }

    static final class Observers implements MsgServiceObserve, SystemMessageObserver {
        final List<Observer<List<IMMessage>>> receiveMessage = new ArrayList<>();
        final List<Observer<CustomNotification>> customNotification = new ArrayList<>();
        final List<Observer<SystemMessage>> systemMessage = new ArrayList<>();

        @Override
        public void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register) {
            update(receiveMessage, observer, register);
        }

        @Override
        public void observeCustomNotification(Observer<CustomNotification> observer, boolean register) {
            update(customNotification, observer, register);
        }

        @Override
        public void observeReceiveSystemMsg(Observer<SystemMessage> observer, boolean register) {
            update(systemMessage, observer, register);
        }

        private static <T> void update(List<Observer<T>> list, Observer<T> observer, boolean register) {
            if (register) {
                list.add(observer);
            } else {
                list.remove(observer);
            }
        }
    }
}
