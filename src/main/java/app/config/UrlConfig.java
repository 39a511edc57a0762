/*
 * Keeps a process-wide choice between a custom URL and three preset URL slots, and saves the
 * chosen type and the custom URL in the private SharedPreferences file "url_config". init must run
 * first: getCurrentUrl and saveSettings throw IllegalArgumentException while prefs is null.
 * setCustomUrl and setType save through saveSettings, so they need init too whenever they reach
 * it. The preset fields start empty and are never loaded from preferences, so they must be
 * assigned directly before setType can select them.
 */
package app.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public class UrlConfig {

    public SharedPreferences prefs;
    public String urlType1 = "";
    public String urlType2 = "";
    public String urlType3 = "";
    public String customUrl = "";
    /**
     * Preset 2 is the default until init replaces it with a stored value.
     */
    public int currentType = 2;
    public static String KEY_TYPE = "SP_KEY_TYPE";
    public static String KEY_CUSTOM = "SP_KEY_CUSTOM";

    public static String DEFAULT_PASSWORD = "admin321";

    public static UrlConfig getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public UrlConfig() {
    }

    /**
     * Binds the preferences and reads the stored type and custom url; called once at app start.
     */
    public void init(Context context) {
        prefs = context.getSharedPreferences("url_config", Context.MODE_PRIVATE);
        // The current field values are the fallbacks, so with nothing stored the type stays 2 and
        // the custom url stays empty.
        currentType = prefs.getInt(KEY_TYPE, currentType);
        customUrl = prefs.getString(KEY_CUSTOM, customUrl);
    }

    public String getCurrentUrl() {
        if (prefs == null) {
            throw new IllegalArgumentException("init method not initialized");
        }
        return getUrl(currentType);
    }

    // 0: custom url, 1-3: preset urls
    public String getUrl(int type) {
        switch (type) {
            case 0:
                return customUrl;
            case 1:
                return urlType1;
            case 2:
                return urlType2;
            case 3:
                return urlType3;
            default:
                // Any other type gives null, so a stored type outside 0–3 makes getCurrentUrl
                // return null.
                return null;
        }
    }

    public int getCurrentType() {
        return currentType;
    }

    /**
     * INSTANCE is created when this holder class is first initialized, normally on the first
     * getInstance call.
     */
    public static class SingletonHolder {
        public static UrlConfig INSTANCE = new UrlConfig();
    }

    public final void saveSettings(int type, String url) {
        if (prefs == null) {
            throw new IllegalArgumentException("method not initialized");
        }
        SharedPreferences.Editor editor = prefs.edit();
        // An empty or null url leaves the stored custom url alone; setType depends on this by
        // passing "", so a switch to a preset keeps the saved custom url.
        if (!TextUtils.isEmpty(url)) {
            editor.putString(KEY_CUSTOM, url);
        }
        editor.putInt(UrlConfig.KEY_TYPE, type);
        // commit writes synchronously on the calling thread.
        editor.commit();
    }

    public void setCustomUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Type 0 stands for the custom url; memory is updated before saving, so both agree once
        // the call returns.
        int type = 0;
        this.customUrl = url;
        this.currentType = type;
        saveSettings(type, url);
    }

    public void setType(int type) {
        switch (type) {
            case 1:
            case 2:
            case 3:
                break;
            default:
                return;
        }
        // Picking the type that is already current writes nothing: with currentType 2, setType(2)
        // returns at once.
        if (currentType == type) {
            return;
        }
        String url = null;
        switch (type) {
            case 1:
                url = urlType1;
                break;
            case 2:
                url = urlType2;
                break;
            case 3:
                url = urlType3;
                break;
        }
        // The check comes before currentType changes, so a failed switch leaves the selection as
        // it was.
        if (TextUtils.isEmpty(url)) {
            throw new IllegalArgumentException("The destination url is not initialized");
        }
        currentType = type;
        saveSettings(type, "");
    }
}
