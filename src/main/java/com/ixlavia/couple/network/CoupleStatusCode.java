/*
 * Integer error codes; only the 404 one matches an HTTP status, and the rest lie outside the HTTP
 * range.
 */
package com.ixlavia.couple.network;

public interface CoupleStatusCode {

    int ERR_UN_LOGIN = 888;

    int ERR_HTTP_NOT_FOUND = 404;

    int ERR_EMPTY_DATA = 10000;

    int ERR_CONNECT_TIMEOUT = 10001;

    int ERR_CONNECT_UNAVAILABLE = 10002;

    int ERR_UNKNOWN = 10010;
}
