/*
 * Stand-in for OPPO's Heytap push (com.heytap.msp.push), which no registry serves: keeps its
 * settings; no push service is reached.
 */
package com.heytap.msp.push;

import android.content.Context;

public final class HeytapPushManager {
    private static boolean sInit;
    private static boolean sDebug;

    private HeytapPushManager() {
    }

    public static void init(Context context, boolean debug) {
        sInit = true;
        sDebug = debug;
    }
}
