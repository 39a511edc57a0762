package app.client.main.feature.im;

import android.os.Build;

/**
 * Which vendor push channel this phone offers, read off its maker (Build.MANUFACTURER). A phone of
 * any other maker answers false to each.
 */
public class PushVendor {

    public static boolean isHuawei() {
        return madeBy("huawei", "honor");
    }

    /** OPPO phones and their sister brands, which take push through Heytap. */
    public static boolean isHeytap() {
        return madeBy("oppo", "realme", "oneplus");
    }

    public static boolean isMeizu() {
        return madeBy("meizu");
    }

    public static boolean isXiaomi() {
        return madeBy("xiaomi");
    }

    /** The app carries no Xinge (Tencent push) client, so no token of it is ever held. */
    public static boolean isXinge() {
        return false;
    }

    /** The app carries no push channel of its own, so no token of it is ever held. */
    public static boolean isOwnPush() {
        return false;
    }

    private static boolean madeBy(String... makers) {
        String manufacturer = Build.MANUFACTURER;
        if (manufacturer == null) {
            return false;
        }
        for (String maker : makers) {
            if (maker.equalsIgnoreCase(manufacturer)) {
                return true;
            }
        }
        return false;
    }
}
