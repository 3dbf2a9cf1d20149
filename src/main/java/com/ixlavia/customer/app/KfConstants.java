/*
 * Holds the type tags passed to KfChatActivity and the service key read from manifest
 * placeholders.
 */
package com.ixlavia.customer.app;

import com.ixlavia.commonsdk.util.ManifestPlaceholdersUtil;

/**
 * <pre>
 *     desc   : kf Api
 * </pre>
 */
public class KfConstants {


    public static final String TYPE_PEER = "peedId";
    public static final String TYPE_SCHEDULE = "schedule";
    public static String KfKey= ManifestPlaceholdersUtil.getString("CUSTOMER_KEY");

}
