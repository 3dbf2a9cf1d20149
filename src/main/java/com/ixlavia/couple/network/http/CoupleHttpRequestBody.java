/*
 * Describes one request before CoupleHttpRequestLauncher turns it into an OkHttp request: a URL
 * template, a method that defaults to POST, insertion-ordered parameters and path variables, and
 * the class the answer is parsed into. Every value is stored as a string. getRequestUrl
 * substitutes the path variables into the template, while getOriginalCall keeps the unfilled
 * template.
 */
package com.ixlavia.couple.network.http;

import com.ixlavia.couple.network.result.CoupleBaseResult;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One request of CoupleHttpRequestLauncher: the URL (with {name} placeholders), the method, the
 * form parameters and path variables, and the result class the answer is read into.
 */
public class CoupleHttpRequestBody {

    public static final String GET = "GET";
    public static final String POST = "POST";
    public static final String DELETE = "DELETE";

    private final String url;

    private final Class<? extends CoupleBaseResult> resultClass;

    private String method = POST;

    /**
     * Insertion order is kept, so query strings and form bodies list parameters in the order they
     * were added; adding a name twice keeps its last value.
     */
    private final Map<String, String> parameters = new LinkedHashMap<>();

    private final Map<String, String> pathVariables = new LinkedHashMap<>();

    public CoupleHttpRequestBody(String url, Class<? extends CoupleBaseResult> resultClass) {
        this.url = url;
        this.resultClass = resultClass;
    }

    public CoupleHttpRequestBody(String url, String method, Class<? extends CoupleBaseResult> resultClass) {
        this(url, resultClass);
        this.method = method;
    }

    public void addParameter(String name, Object value) {
        // Null values are dropped, so an optional field simply goes missing from the request.
        if (value != null) {
            parameters.put(name, String.valueOf(value));
        }
    }

    public void addPathVariable(String name, Object value) {
        // Unlike parameters, a null value here is stored as the text "null".
        pathVariables.put(name, String.valueOf(value));
    }

    public String getUrl() {
        return url;
    }

    /**
     * The URL with its placeholders filled in.
     */
    public String getRequestUrl() {
        String requestUrl = url;
        for (Map.Entry<String, String> entry : pathVariables.entrySet()) {
            // Plain text replacement with no encoding: "/user/{account}" with account "ab" becomes
            // "/user/ab". A placeholder that has no variable stays as it is.
            requestUrl = requestUrl.replace("{" + entry.getKey() + "}", entry.getValue());
        }
        return requestUrl;
    }

    public String getMethod() {
        return method;
    }

    public Map<String, String> getParameters() {
        return parameters;
    }

    public Class<? extends CoupleBaseResult> getResultClass() {
        return resultClass;
    }

    public CoupleOriginalCall getOriginalCall() {
        // Built from the unfilled template, so listeners can compare it with the URL constants.
        return new CoupleOriginalCall(url, method);
    }
}
