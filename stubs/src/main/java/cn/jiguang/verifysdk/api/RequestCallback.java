/*
 * Stand-in for JVerification's RequestCallback: hears the outcome of a request to the sign-in
 * service.
 */
package cn.jiguang.verifysdk.api;

public interface RequestCallback<T> {

    void onResult(int code, T content);
}
