package com.tencent.qcloud.tim.uikit.utils;

/**
 * Stand-in for TUIKit's TUIKitConstants (TUIKit is not served), with the one value the app reads:
 * the version of the custom-message format this stand-in writes.
 */
public class TUIKitConstants {

    public static int version = 1;
}
