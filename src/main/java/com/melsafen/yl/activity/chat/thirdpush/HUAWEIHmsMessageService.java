package com.melsafen.yl.activity.chat.thirdpush;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import app.client.main.feature.im.PushVendor;

/**
 * The launcher badge of Huawei phones, set through the Huawei launcher's badge provider. On a
 * phone of another maker nothing is done.
 */
public class HUAWEIHmsMessageService {

    private static final Uri BADGE = Uri.parse("content://com.huawei.android.launcher.settings/badge/");

    /** Shows number on the app's launcher icon (0 takes the badge away). */
    public static void updateBadge(Context context, int number) {
        if (context == null || !PushVendor.isHuawei()) {
            return;
        }
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launch == null || launch.getComponent() == null) {
            return;
        }
        Bundle extra = new Bundle();
        extra.putString("package", context.getPackageName());
        extra.putString("class", launch.getComponent().getClassName());
        extra.putInt("badgenumber", number);
        try {
            context.getContentResolver().call(BADGE, "change_badge", null, extra);
        } catch (RuntimeException e) {
            // A launcher without the badge provider shows no badge.
        }
    }
}
