/*
 * Stand-in for the CIM push SDK's CIMPushManager. A plain stand-in: it keeps the server address,
 * the bound account and the state, and opens no connection; the push server's events reach the
 * app as the broadcasts that CIMEventBroadcastReceiver handles.
 */
package com.farsunset.cim.sdk.android;

import android.content.Context;

public class CIMPushManager {

    private static String host;
    private static int port;
    private static String account;
    private static boolean stopped = true;
    private static boolean loggerEnable;

    private CIMPushManager() {
    }

    public static void connect(Context context, String serverHost, int serverPort) {
        host = serverHost;
        port = serverPort;
        stopped = false;
    }

    public static void bindAccount(Context context, String bindAccount) {
        account = bindAccount;
    }

    public static void stop(Context context) {
        stopped = true;
        account = null;
    }

    public static void setLoggerEnable(Context context, boolean enable) {
        loggerEnable = enable;
    }

    public static boolean isStopped() {
        return stopped;
    }

    public static String getAccount() {
        return account;
    }

    public static String getHost() {
        return host;
    }

    public static int getPort() {
        return port;
    }
}
