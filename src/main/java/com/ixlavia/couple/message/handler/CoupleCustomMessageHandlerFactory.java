package com.ixlavia.couple.message.handler;

import android.content.Context;

import com.farsunset.cim.sdk.android.model.Message;

import java.util.HashMap;

/**
 * Finds the handler of a pushed message's action: the class CoupleAction{action}MessageHandler of
 * this package. Actions without one need no handling.
 */
public class CoupleCustomMessageHandlerFactory {

    private final HashMap<String, CoupleCustomMessageHandler> handlers = new HashMap<>();

    private CoupleCustomMessageHandlerFactory() {
    }

    public static CoupleCustomMessageHandlerFactory getFactory() {
        return InstanceHolder.factory;
    }

    private synchronized CoupleCustomMessageHandler getHandler(String action) {
        if (!handlers.containsKey(action)) {
            CoupleCustomMessageHandler handler = null;
            try {
                handler = (CoupleCustomMessageHandler) Class.forName(getClass().getPackage().getName()
                        + ".CoupleAction" + action + "MessageHandler").newInstance();
            } catch (Exception ignored) {
                // no handler for this action
            }
            handlers.put(action, handler);
        }
        return handlers.get(action);
    }

    /**
     * Runs the action's handler; true when the message is to be shown and acknowledged (always for
     * an action with no handler).
     */
    public boolean handle(Context context, Message message) {
        CoupleCustomMessageHandler handler = message.getAction() == null ? null : getHandler(message.getAction().trim());
        return handler == null || handler.handle(context, message);
    }

    private static class InstanceHolder {

        private static final CoupleCustomMessageHandlerFactory factory = new CoupleCustomMessageHandlerFactory();
    }
}
