package com.ixlavia.study.utils;

import java.util.UUID;

/**
 * Ids made on the device for answers that the server has not numbered yet.
 */
public class RandomStringTool {

    /**
     * A random 32-character hex string, e.g. "3f2a...".
     */
    public static String createRandomString() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
