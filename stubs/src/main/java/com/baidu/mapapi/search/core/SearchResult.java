/*
 * Stand-in for the Baidu Search SDK's SearchResult: whether a search succeeded. Only the outcomes
 * that the stand-in GeoCoder gives are here.
 */
package com.baidu.mapapi.search.core;

public class SearchResult {

    public ERRORNO error = ERRORNO.NO_ERROR;

    public enum ERRORNO {
        NO_ERROR,
        RESULT_NOT_FOUND,
        NETWORK_ERROR
    }
}
