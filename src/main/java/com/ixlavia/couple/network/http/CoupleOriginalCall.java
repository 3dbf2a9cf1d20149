package com.ixlavia.couple.network.http;

/**
 * Names the request an answer belongs to: its URL as CoupleURLConstant gives it (placeholders not
 * filled in) and its HTTP method, so one listener can tell its calls apart.
 */
public class CoupleOriginalCall {

    private final String url;

    private final String method;

    public CoupleOriginalCall(String url, String method) {
        this.url = url;
        this.method = method;
    }

    public String getUrl() {
        return url;
    }

    public String getMethod() {
        return method;
    }

    /**
     * True for the same call, or for a String equal to this call's URL.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof String) {
            return url.equals(o);
        }
        if (o instanceof CoupleOriginalCall) {
            CoupleOriginalCall call = (CoupleOriginalCall) o;
            return url.equals(call.url) && method.equals(call.method);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return url.hashCode();
    }

    public boolean equalsGet(String url) {
        return "GET".equals(method) && this.url.equals(url);
    }

    public boolean equalsPost(String url) {
        return "POST".equals(method) && this.url.equals(url);
    }

    public boolean equalsDelete(String url) {
        return "DELETE".equals(method) && this.url.equals(url);
    }
}
