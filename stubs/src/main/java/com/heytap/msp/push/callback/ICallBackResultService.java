/*
 * Stand-in for HeyTap (OPPO) push's ICallBackResultService: hears the outcome of push requests.
 * The stand-in push manager sends it nothing.
 */
package com.heytap.msp.push.callback;

public interface ICallBackResultService {

    void onRegister(int responseCode, String registerID);

    void onUnRegister(int responseCode);

    void onSetPushTime(int responseCode, String pushTime);

    void onGetPushStatus(int responseCode, int status);

    void onGetNotificationStatus(int responseCode, int status);
}
