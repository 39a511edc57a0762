/*
 * Provides a null-or-empty test for character sequences and a builder that draws a string's first
 * character smaller than the rest.
 */
package app.util2;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;

/**
 * 字符串工具类
 */
public final class StringUtils {

    public static boolean isEmpty(CharSequence str) {
        if (str == null || str.length() == 0)
            return true;
        else
            return false;
    }
    public static Spannable createSizedSpannable(String text) {
        // Null text throws here, while empty text returns null.
        if (text.equals("")) {
            return null;
        }
        Spannable result = new SpannableString(text);
        // Sizes are in dp: 20 for the first character and 30 for all remaining ones.
        result.setSpan(new AbsoluteSizeSpan(20, true), 0, 1,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        result.setSpan(new AbsoluteSizeSpan(30, true), 1, text.length(),
                Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return result;
    }


}
