/*
 * Builds the parameter maps sent with network requests. Every overload ends in
 * getRequestParams(Map), which adds the two login token entries and a fixed sign value to the map
 * it is given. The other overloads add keys on top of that base: the module name ("mod"), the
 * paging keys ("max_id", "count"), or action, content and source fields. The array overload first
 * turns alternating key/value entries into a map.
 */
package com.ixlavia.community.utils;

import com.ixlavia.community.app.SnsConstants;
import com.ixlavia.community.app.SnsUser;

import java.util.HashMap;
import java.util.Map;

/**
 * Description : 网络请求参数帮助类
 */

public class SnsRequestParamsUtils {

    /**
     * 获取网络请求参数(默认参数)
     */
    public static Map<String, Object> getRequestParams(Map<String, Object> params) {
        // A null map is replaced with a new HashMap. Otherwise the caller's own map is changed in
        // place and returned, so any entries it already has under the keys below are overwritten.
        if (null == params) {
            params = new HashMap<>();
        }
        // When logged out, each token is stored as an empty string rather than left out, so both
        // keys are always present.
        params.put("oauth_token", SnsUser.getInstance().isLogin() ? SnsUser.getInstance().getOauthToken() : "");
        params.put("oauth_token_secret", SnsUser.getInstance().isLogin() ? SnsUser.getInstance().getOauthTokenSecret() : "");
        // Callers that need another sign put their own after this call, as the mod/act/content
        // overload does.
        params.put("sign", "gkzx");
        return params;
    }

    /**
     * 获取网络请求参数
     *
     * @param actName 模块名称
     */
    public static Map<String, Object> getRequestParams(String actName) {
        Map<String, Object> params = getRequestParams(new HashMap<String, Object>());
        params.put("mod", actName);
        return params;
    }

    /**
     * 获取网络请求参数
     *
     * @param maxId   上一页请求的最后一项id
     * @param count   当前页请求的项目数量
     * @param actName 模块名称
     */
    public static Map<String, Object> getRequestParams(int maxId, int count, String actName) {
        Map<String, Object> params = getRequestParams(actName);
        params.put("max_id", maxId);
        params.put("count", count);
        return params;
    }

    /**
     * 获取网络请求参数
     *
     * @param mod     模块名
     * @param act     方法名
     * @param content 内容
     */
    public static Map<String, Object> getRequestParams(String mod, String act, String content) {
        Map<String, Object> params = getRequestParams(mod);
        params.put("act", act);
        params.put("content", content);
        params.put("from", "Android");
        // Replaces the sign set by the base overload, which has already run through
        // getRequestParams(mod).
        params.put("sign", SnsConstants.APP_SIGN);
        return params;
    }


    /**
     * 获取网络请求参数
     *
     * @param maxId 上一页请求的最后一项id
     * @param count 当前页请求的项目数量
     */
    public static Map<String, Object> getRequestParams(int maxId, int count) {
        // An empty array adds no custom entries, so the result holds only the defaults and the
        // paging keys.
        return getRequestParams(maxId, count, new Object[]{});
    }

    /**
     * 获取网络请求参数
     *
     * @param maxId  上一页请求的最后一项id
     * @param count  当前页请求的项目数量
     * @param params 其他自定义参数
     */
    public static Map<String, Object> getRequestParams(int maxId, int count, Object[] params) {
        // The paging keys are put after the custom entries, so they override any "max_id" or
        // "count" passed in params.
        Map<String, Object> result = getRequestParams(params);
        result.put("max_id", maxId);
        result.put("count", count);
        return result;
    }


    /**
     * 获取网络请求参数
     *
     * @param params 自定义请求参数(key1,value1,key2,value2)
     */
    public static Map<String, Object> getRequestParams(Object[] params) {
        Map<String, Object> result = new HashMap<>();
        // Only a non-empty, even-length array is read. An odd length such as {"a", 1, "b"} drops
        // every pair, not just the last one. A pair with a null key or value is skipped on its
        // own. Keys use toString(), and a repeated key keeps the later value.
        if (null != params && params.length % 2 == 0 && params.length > 0) {
            for (int i = 0; i < params.length; i += 2) {
                if (null != params[i] && null != params[i + 1])
                    result.put(params[i].toString(), params[i + 1]);
            }
        }
        return getRequestParams(result);
    }

}
