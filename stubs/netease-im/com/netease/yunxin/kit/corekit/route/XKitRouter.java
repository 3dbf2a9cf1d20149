/*
 * Stand-in for the NetEase IM UIKit (com.netease.yunxin.kit), which no registry serves: routes from a key to an activity. navigate() starts the activity registered for the key,
 * with the parameters as extras.
 */
package com.netease.yunxin.kit.corekit.route;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public final class XKitRouter {
    private static final Map<String, Class<?>> ROUTES = new HashMap<>();

    private XKitRouter() {
    }

    public static void registerRouter(String key, Class<?> target) {
        ROUTES.put(key, target);
    }

    public static Navigator withKey(String key) {
        return new Navigator(key);
    }

    public static class Navigator {
        private final String key;
        private final Bundle params = new Bundle();
        private Context context;

        Navigator(String key) {
            this.key = key;
        }

        public Navigator withParam(String name, Object value) {
            if (value == null) {
                params.remove(name);
            } else if (value instanceof String) {
                params.putString(name, (String) value);
            } else if (value instanceof Integer) {
                params.putInt(name, (Integer) value);
            } else if (value instanceof Boolean) {
                params.putBoolean(name, (Boolean) value);
            } else if (value instanceof Serializable) {
                params.putSerializable(name, (Serializable) value);
            }
            return this;
        }

        public Navigator withContext(Context context) {
            this.context = context;
            return this;
        }

        /** Starts the route's activity; false when the key has no route or there is no context. */
        public boolean navigate() {
            Class<?> target = ROUTES.get(key);
            if (target == null || context == null) {
                return false;
            }
            Intent intent = new Intent(context, target).putExtras(params);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
            return true;
        }
    }
}
