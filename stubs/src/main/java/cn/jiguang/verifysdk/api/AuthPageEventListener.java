/*
 * Stand-in for JVerification's AuthPageEventListener: hears events of the authorisation page. The
 * stand-in service shows no such page, so no event is sent.
 */
package cn.jiguang.verifysdk.api;

public interface AuthPageEventListener {

    void onEvent(int code, String msg);
}
