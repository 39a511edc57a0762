/*
 * Stand-in for HMS's ApiException, the failure of an HMS call. The HMS stand-ins never fail, so
 * none is thrown; the type is here for the app's catch.
 */
package com.huawei.hms.common;

public class ApiException extends Exception {
}
