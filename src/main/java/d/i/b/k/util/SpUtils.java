/*
 * Caches one SharedPreferences wrapper per file name in the static instances map. getDefault uses
 * the file "spUtils" because a blank name is replaced by it. A new wrapper is created under a lock
 * on the class, and the map is checked again inside the lock. Getters fall back to false or "" for
 * absent keys. Each writer comes in pairs: the short form always applies, and the WithCommit form
 * commits synchronously when its flag is true.
 */
package d.i.b.k.util;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;

import com.melsafen.demo.mvplibrary.BaseApplication;

import java.util.HashMap;
import java.util.Map;

@SuppressLint("ApplySharedPref")
public final class SpUtils {
    public static final Map<String, SpUtils> instances = new HashMap<>();
    public SharedPreferences prefs;

    public SpUtils(String str, int i) {
        // BaseApplication.getContext() must return a usable context before the first instance is
        // created.
        this.prefs = BaseApplication.getContext().getSharedPreferences(str, i);
    }

    public static SpUtils getDefault() {
        return getInstance("", 0);
    }

    /**
     * The mode i is used only when a wrapper is first created. Later calls with the same name but
     * another mode get the existing wrapper back.
     */
    public static SpUtils getInstance(String str, int i) {
        if (isBlank(str)) {
            str = "spUtils";
        }
        SpUtils spUtils = instances.get(str);
        if (spUtils == null) {
            synchronized (SpUtils.class) {
                spUtils = instances.get(str);
                if (spUtils == null) {
                    spUtils = new SpUtils(str, i);
                    instances.put(str, spUtils);
                }
            }
        }
        return spUtils;
    }

    /**
     * Null, empty or whitespace-only names count as blank, so "  " also maps to "spUtils".
     */
    public static boolean isBlank(String str) {
        if (str == null) {
            return true;
        }
        int length = str.length();
        for (int i = 0; i < length; i++) {
            if (!Character.isWhitespace(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * With z true, commit writes to disk before returning. With z false, apply returns at once and
     * writes in the background.
     */
    public void clear2(boolean z) {
        if (z) {
            this.prefs.edit().clear().commit();
        } else {
            this.prefs.edit().clear().apply();
        }
    }

    public boolean getBoolean(String str) {
        return getBooleanOr(str, false);
    }


    public boolean getBooleanOr(String str, boolean z) {
        return this.prefs.getBoolean(str, z);
    }

    public String getString(String str) {
        return getStringOr(str, "");
    }

    public String getStringOr(String str, String str2) {
        return this.prefs.getString(str, str2);
    }

    public void putInt2(String str, int i) {
        putIntWithCommit(str, i, false);
    }

    public void putIntWithCommit(String str, int i, boolean z) {
        if (z) {
            this.prefs.edit().putInt(str, i).commit();
        } else {
            this.prefs.edit().putInt(str, i).apply();
        }
    }

    public void putString2(String str, String str2) {
        putStringWithCommit(str, str2, false);
    }

    public void putStringWithCommit(String str, String str2, boolean z) {
        if (z) {
            this.prefs.edit().putString(str, str2).commit();
        } else {
            this.prefs.edit().putString(str, str2).apply();
        }
    }

    public void putBoolean2(String str, boolean z) {
        putBooleanWithCommit(str, z, false);
    }

    public void putBooleanWithCommit(String str, boolean z, boolean z2) {
        if (z2) {
            this.prefs.edit().putBoolean(str, z).commit();

        } else {
            this.prefs.edit().putBoolean(str, z).apply();
        }
    }
}
