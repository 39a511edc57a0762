/*
 * Stand-in for HeyTap (OPPO) push's HeytapPushManager (a vendor push service, not served here). It
 * accepts init and registration and delivers nothing: the callback never hears of a register ID,
 * and no message arrives.
 */
package com.heytap.msp.push;

import android.content.Context;

import com.heytap.msp.push.callback.ICallBackResultService;

public class HeytapPushManager {

    private HeytapPushManager() {
    }

    public static void init(Context context, boolean debug) {
    }

    public static void register(Context context, String appKey, String appSecret,
            ICallBackResultService callback) {
    }
}
