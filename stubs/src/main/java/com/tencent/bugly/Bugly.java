/*
 * Stand-in for Tencent Bugly's init (crash reporting and upgrades through Bugly's servers, and
 * native libraries). It accepts init and reports nothing.
 */
package com.tencent.bugly;

import android.content.Context;

public class Bugly {

    private Bugly() {
    }

    public static void init(Context context, String appId, boolean debug) {
    }
}
