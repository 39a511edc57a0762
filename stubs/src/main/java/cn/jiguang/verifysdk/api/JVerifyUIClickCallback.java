/*
 * Stand-in for JVerification's JVerifyUIClickCallback, the click callback of a view added to the
 * authorisation page. It names the parameter type only: the app passes null, and the stand-in
 * service shows no page that could be clicked.
 */
package cn.jiguang.verifysdk.api;

public interface JVerifyUIClickCallback {
}
