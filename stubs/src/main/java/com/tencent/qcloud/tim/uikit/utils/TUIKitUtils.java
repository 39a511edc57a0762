package com.tencent.qcloud.tim.uikit.utils;

/**
 * Stand-in for TUIKit's TUIKitUtils (TUIKit is not served), with the one helper the app calls:
 * comparing two dotted version strings part by part as numbers.
 */
public class TUIKitUtils {

    /** Negative, zero or positive as version1 is older than, equal to or newer than version2. */
    public static int compareVersion(String version1, String version2) {
        String[] a = version1 == null ? new String[0] : version1.split("\\.");
        String[] b = version2 == null ? new String[0] : version2.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? number(a[i]) : 0;
            int y = i < b.length ? number(b[i]) : 0;
            if (x != y) {
                return x < y ? -1 : 1;
            }
        }
        return 0;
    }

    private static int number(String part) {
        try {
            return Integer.parseInt(part.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
