/*
 * Stand-in for vivo push's OpenClientPushMessageReceiver (a vendor push service, not served here),
 * the receiver that hands push events to the app's subclass. No vivo push service sends it
 * anything: a broadcast it gets is dropped, and no click or register ID is ever passed on.
 */
package com.vivo.push.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.vivo.push.model.UPSNotificationMessage;

public abstract class OpenClientPushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }

    public void onNotificationMessageClicked(Context context, UPSNotificationMessage message) {
    }

    public void onReceiveRegId(Context context, String regId) {
    }
}
