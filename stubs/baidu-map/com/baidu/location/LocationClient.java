/*
 * Stand-in for the Baidu location SDK (com.baidu.location), which no registry serves: keeps the privacy consent; there is no location service here.
 */
package com.baidu.location;

public class LocationClient {
    private static boolean agreePrivacy;

    public static void setAgreePrivacy(boolean agree) {
        agreePrivacy = agree;
    }

    public static boolean isAgreePrivacy() {
        return agreePrivacy;
    }
}
