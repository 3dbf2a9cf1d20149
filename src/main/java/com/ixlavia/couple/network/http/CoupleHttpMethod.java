/*
 * Upper-case HTTP method names held as string constants.
 */
package com.ixlavia.couple.network.http;

interface CoupleHttpMethod {

    String GET = "GET";

    String POST = "POST";

    String PUT = "PUT";

    String DELETE = "DELETE";

    String PATCH = "PATCH";
}
