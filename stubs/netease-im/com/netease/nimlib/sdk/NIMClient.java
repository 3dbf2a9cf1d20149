/*
 * Stand-in for the NetEase IM SDK (NIM / IM UIKit), which no registry serves: hands out the SDK's services. The observer services keep what is registered in
 * the lists of Observers, where what the IM server pushes is handed to them (with no IM server here, a test does). The message service keeps the
 * conversations in memory (see MsgService).
 */
package com.netease.nimlib.sdk;

import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.SystemMessageObserver;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.msg.model.SystemMessage;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class NIMClient {
    private static final Observers SERVICE = new Observers();
    private static final Messages MESSAGES = new Messages();

    private NIMClient() {
    }

    @SuppressWarnings("unchecked")
    public static <T> T getService(Class<T> clazz) {
        if (clazz.isInstance(SERVICE)) {
            return (T) SERVICE;
        }
        if (clazz.isInstance(MESSAGES)) {
            return (T) MESSAGES;
        }
        // Any class that neither object implements fails here, whereas the NIM SDK serves each of
        // its service interfaces, such as its auth service.
        throw new IllegalArgumentException("no such service: " + clazz.getName());
    }

    /** The registered observers, in the order they were registered. */
    public static final class Observers implements MsgServiceObserve, SystemMessageObserver {
        public final List<Observer<List<IMMessage>>> receiveMessage = new ArrayList<>();
        public final List<Observer<CustomNotification>> customNotification = new ArrayList<>();
        public final List<Observer<SystemMessage>> systemMessage = new ArrayList<>();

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

    /** Each conversation's messages in the order they were sent, keyed by session type and id. */
    static final class Messages implements MsgService {
        final Map<String, List<IMMessage>> sessions = new LinkedHashMap<>();

        @Override
        public synchronized void sendMessage(IMMessage message, boolean resend) {
            String key = key(message.getSessionType(), message.getSessionId());
            List<IMMessage> list = sessions.get(key);
            if (list == null) {
                list = new ArrayList<>();
                sessions.put(key, list);
            }
            if (!list.contains(message)) {
                list.add(message);
            }
        }

        @Override
        public synchronized List<RecentContact> queryRecentContactsBlock() {
            List<RecentContact> contacts = new ArrayList<>();
            for (List<IMMessage> list : sessions.values()) {
                final IMMessage last = list.get(list.size() - 1);
                contacts.add(new RecentContact() {
                    @Override
                    public String getContactId() {
                        return last.getSessionId();
                    }

                    @Override
                    public SessionTypeEnum getSessionType() {
                        return last.getSessionType();
                    }

                    @Override
                    public String getContent() {
                        return last.getContent();
                    }

                    @Override
                    public long getTime() {
                        return last.getTime();
                    }

                    @Override
                    public int getUnreadCount() {
                        // Always 0 here, while the SDK counts the conversation's unread received
                        // messages.
                        return 0;
                    }
                });
            }
            contacts.sort((a, b) -> Long.compare(b.getTime(), a.getTime()));
            return contacts;
        }

        @Override
        public synchronized List<IMMessage> queryMessageListExBlock(IMMessage anchor, QueryDirectionEnum direction, int limit, boolean asc) {
            List<IMMessage> found = new ArrayList<>();
            List<IMMessage> list = sessions.get(key(anchor.getSessionType(), anchor.getSessionId()));
            if (list != null) {
                for (IMMessage message : list) {
                    boolean side = direction == QueryDirectionEnum.QUERY_OLD
                            ? message.getTime() <= anchor.getTime() : message.getTime() >= anchor.getTime();
                    if (message != anchor && side) {
                        found.add(message);
                    }
                }
            }
            // the limit keeps the messages next to the anchor
            if (found.size() > limit) {
                found = direction == QueryDirectionEnum.QUERY_OLD
                        ? new ArrayList<>(found.subList(found.size() - limit, found.size()))
                        : new ArrayList<>(found.subList(0, limit));
            }
            if (!asc) {
                java.util.Collections.reverse(found);
            }
            return found;
        }

        private static String key(SessionTypeEnum type, String id) {
            return type + "/" + id;
        }
    }
}
