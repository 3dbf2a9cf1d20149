/*
 * Stand-in for the Baidu Map SDK (com.baidu.mapapi), which no registry serves: a plain stand-in
 * that lets the code run; it draws no map tiles and resolves no addresses.
 */
package com.baidu.mapapi.search.core;

public class SearchResult {
    public enum ERRORNO { NO_ERROR, RESULT_NOT_FOUND, NETWORK_ERROR }

    public ERRORNO error = ERRORNO.NO_ERROR;
}
