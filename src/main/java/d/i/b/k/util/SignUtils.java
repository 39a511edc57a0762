/*
 * String helpers for request signing and authorization headers. buildQueryString produces the
 * canonical key=value text that RequestSigner hashes. randomNonce draws 32 characters from a
 * 62-character alphabet using a SecureRandom created on first use. The two header builders
 * Base64-encode "CLIENT_ID:" followed by either a stored client key or a flag and user code.
 */
package d.i.b.k.util;

import android.text.TextUtils;
import android.util.Base64;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class SignUtils {
    public static Random random;

    /**
     * Joins the entries sorted by key as key=value pairs separated by '&', skipping empty keys.
     */
    public static String buildQueryString(Map<String, String> map) {
        try {
            List arrayList = new ArrayList(map.entrySet());
            Collections.sort(arrayList, new Comparator<Map.Entry<String, String>>() {
                @Override
                public int compare(Map.Entry<String, String> entry,
                                   Map.Entry<String, String> entry2) {
                    // Keys compare by String.compareTo, which orders by UTF-16 code units and is
                    // case-sensitive, so "Z" sorts before "a".
                    return entry.getKey().toString().compareTo(entry2.getKey());
                }
            });
            StringBuilder stringBuilder = new StringBuilder();
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                Map.Entry entry = (Map.Entry) it.next();
                if (!TextUtils.isEmpty((CharSequence) entry.getKey())) {
                    stringBuilder.append(((String) entry.getKey()) + "=" + ((String) entry.getValue()) + "&");
                }
            }
            String stringBuilder2 = stringBuilder.toString();

            // Drops the trailing '&'. For {b=2, a=1} the builder holds "a=1&b=2&" and the result
            // is "a=1&b=2". An empty map, or one with only empty keys, returns "".
            if (!stringBuilder2.isEmpty()) {
                return stringBuilder2.substring(
                        0,
                        stringBuilder2.length() - 1);
            }

            return stringBuilder2;

        } catch (Exception e) {
            // Any exception, such as a null map or a null key met while sorting, yields null.
            return null;
        }
    }

    public static String randomNonce() {
        // The generator is created once and reused on later calls.
        if (random == null) {
            random = new SecureRandom();
        }
        char[] cArr = new char[32];
        for (int i = 0; i < 32; i++) {
            cArr[i] = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ".charAt(random.nextInt("0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ".length()));
        }
        return new String(cArr);
    }


    public static String basicAuthHeader() {
        return "Basic " + Base64.encodeToString(("CLIENT_ID:" + new String(Base64.decode(SpUtils.getDefault().getString("clientKey").getBytes(), Base64.NO_WRAP))).getBytes(), Base64.NO_WRAP).trim();
    }

    /**
     * A null or empty str2 is replaced by the two-character literal "" so the third field is still
     * present. For example, flag 1 with no code encodes CLIENT_ID:1:"".
     */
    public static String encodeCredentials(String str, String str2) {
        return Base64.encodeToString((TextUtils.isEmpty(str2) ? "CLIENT_ID:" + str + ":\"\"" : "CLIENT_ID:" + str + ":" + str2).getBytes(), Base64.NO_WRAP).trim();
    }
}
