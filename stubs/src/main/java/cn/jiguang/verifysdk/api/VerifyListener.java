/*
 * Stand-in for JVerification's VerifyListener: hears the outcome of a one-click sign-in. The
 * stand-in service only ever reports a failure without a token.
 */
package cn.jiguang.verifysdk.api;

public interface VerifyListener {

    void onResult(int code, String content, String operator);
}
