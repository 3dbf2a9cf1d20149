/*
 * Lazily builds one shared factory that reads request.properties from the app's assets and maps
 * each message-type key to a handler class name. Handlers are created by reflection on first
 * request for a type and reused afterwards from a per-type map.
 */
package com.ixlavia.couple.message.request;

import com.ixlavia.couple.app.CoupleAppLifecycleImpl;

import java.io.IOException;
import java.util.HashMap;
import java.util.Properties;

public class CoupleRequestHandlerFactory {

    private static CoupleRequestHandlerFactory factory;

    private final HashMap<String, CoupleRequestHandler> parsers = new HashMap<>();
    private final Properties properties = new Properties();

    private CoupleRequestHandlerFactory() {
        try {
            // If loading fails, the properties stay empty, so every later lookup finds no class
            // name and yields null.
            properties.load(CoupleAppLifecycleImpl.getInstance().getAssets().open("properties/request.properties"));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static CoupleRequestHandlerFactory getFactory() {
        if (factory == null) {
            factory = new CoupleRequestHandlerFactory();
        }
        return factory;
    }

    // The handler class name for each message type comes from request.properties; instances are cached.
    public CoupleRequestHandler getMessageHandler(String messageType) {
        if (parsers.get(messageType) == null) {
            try {
                // The class needs a public no-argument constructor; on any failure nothing is
                // stored, so the next call for that type retries.
                parsers.put(messageType, (CoupleRequestHandler) Class.forName(properties.getProperty(messageType)).newInstance());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return parsers.get(messageType);
    }

}
