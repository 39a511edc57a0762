/*
 * Holds two shared Gson instances built by createGson: one writes null fields and the other omits
 * them. fromJson always parses with the null-writing instance. toJson2 picks an instance by its
 * flag, and toJsonWithNulls fixes that flag to true.
 */
package d.i.b.k.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public final class GsonUtils {
    public static final Gson gsonPlain = createGson(false);
    public static final Gson gsonWithNulls = createGson(true);

    public static Gson createGson(boolean serializeNulls) {
        GsonBuilder gsonBuilder = new GsonBuilder();
        if (serializeNulls) {
            gsonBuilder.serializeNulls();
        }
        return gsonBuilder.create();
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        return gsonWithNulls.fromJson(json, clazz);
    }

    public static String toJsonWithNulls(Object obj) {
        return toJson2(obj, true);
    }

    public static String toJson2(Object obj, boolean serializeNulls) {
        return (serializeNulls ? gsonWithNulls : gsonPlain).toJson(obj);
    }

}
