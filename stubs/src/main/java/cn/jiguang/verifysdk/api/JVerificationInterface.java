/*
 * Stand-in for JVerification's JVerificationInterface (Jiguang's one-click sign-in through the
 * carrier's number check, not served here). The service reports itself unavailable: the
 * availability check answers false, and a sign-in attempt fails at once without a token, so the app
 * takes its SMS-code login. No authorisation page is ever shown.
 */
package cn.jiguang.verifysdk.api;

import android.content.Context;

public class JVerificationInterface {

    /** The failure answered to a sign-in attempt: neither a token nor a cancel. */
    private static final int CODE_UNAVAILABLE = 6001;
    private static final String MESSAGE_UNAVAILABLE = "one-click sign-in is unavailable";

    private JVerificationInterface() {
    }

    public static void init(Context context) {
    }

    public static void setDebugMode(boolean debug) {
    }

    /** No carrier number check can be had here. */
    public static boolean checkVerifyEnable(Context context) {
        return false;
    }

    public static void clearPreLoginCache() {
    }

    public static void setCustomUIWithConfig(JVerifyUIConfig config) {
    }

    /** Opens no page: the listener hears at once that no token was had. */
    public static void loginAuth(Context context, boolean autoFinish, VerifyListener listener,
            AuthPageEventListener eventListener) {
        if (listener != null) {
            listener.onResult(CODE_UNAVAILABLE, MESSAGE_UNAVAILABLE, null);
        }
    }

    /** No authorisation page is open, so there is nothing to close. */
    public static void dismissLoginAuthActivity() {
    }

    /** No authorisation page is open: the callback hears at once that the page is gone. */
    public static void dismissLoginAuthActivity(boolean needCloseAnim, RequestCallback<String> callback) {
        if (callback != null) {
            callback.onResult(CODE_UNAVAILABLE, MESSAGE_UNAVAILABLE);
        }
    }
}
