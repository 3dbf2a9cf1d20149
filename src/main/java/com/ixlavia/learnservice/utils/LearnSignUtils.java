/*
 * Signs request parameters for the receipt platform. getReceiptParams takes the current time in
 * seconds and builds a signature from the given parameters. It then adds the signature, app id and
 * time to that same map and returns it. The signed text lists the non-null parameters sorted by
 * key as key=value& pairs, followed by the app secret and the time, and its SHA-1 digest is
 * returned as uppercase hex.
 */
package com.ixlavia.learnservice.utils;

import java.lang.reflect.Array;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * 获取开票平台签名工具
 */
public class LearnSignUtils {

    //签名算法对应SHA-1
    private static String SHA1(String decript) {
        try {
            MessageDigest digest = MessageDigest
                    .getInstance("SHA-1");
            digest.update(decript.getBytes());
            byte messageDigest[] = digest.digest();
            // Create Hex String
            StringBuffer hexString = new StringBuffer();
            // 字节数组转换为 十六进制 数
            for (int i = 0; i < messageDigest.length; i++) {
                // Masking with 0xFF stops negative bytes from sign-extending, so a byte of -1
                // becomes ff rather than ffffffff; one-digit results such as a get a leading 0 to
                // make 0a.
                String shaHex = Integer.toHexString(messageDigest[i] & 0xFF);
                if (shaHex.length() < 2) {
                    hexString.append(0);
                }
                hexString.append(shaHex);
            }
            return hexString.toString();

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // Without SHA-1 support the input text is returned unhashed.
        return decript;
    }

    /**
     * The caller's map is modified in place; null input gets a new map.
     */
    public static Map<String, Object> getReceiptParams(Map<String, Object> params) {
        if (params == null) {
            params = new HashMap<String, Object>();
        }
        long time = getCurrentTime();

        // The sign is computed before appid and time are put in, so those keys take part in the
        // key=value pairs only if the caller already supplied them.
        params.put("sign", getReceiptSign(params, time));
        params.put("appid", "YOUR_APP_ID");
        params.put("time", time);

        return params;
    }

    /**
     * 获取开票填写信息签名
     */
    private static String getReceiptSign(Map<String, Object> params, long time) {
        StringBuilder sb = new StringBuilder();
        // A TreeMap sorts the keys in natural order, so the signed text does not depend on the
        // caller's map order.
        Map<String, Object> signParams = new TreeMap<>(params);

        for (Map.Entry<String, Object> mapItem : signParams.entrySet()) {
            String k = mapItem.getKey();
            if (mapItem.getValue() == null || mapItem.getValue() instanceof Array) {
                continue;
            }

            sb.append(k);
            sb.append("=");
            sb.append(mapItem.getValue());
            sb.append("&");
        }
        sb.append("appsecret=");
        sb.append("YOUR_APP_SECRET");
        sb.append("&");
        sb.append("time=");
        sb.append(time);

        return toUpper(SHA1(sb.toString()));
    }

    private static String toUpper(String str) {
        return (str == null) ? "" : str.toUpperCase();
    }

    private static long getCurrentTime() {
        // Unix time in whole seconds; the same value is signed and sent.
        return System.currentTimeMillis() / 1000;
    }

}
