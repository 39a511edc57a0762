/*
 * Turns a Base64 string into a Bitmap, first dropping any header before a comma as in a data URI;
 * empty or undecodable input gives null.
 */
package app.util2;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;

/**
 * 转换BASE64的工具类
 */
public class BitmapUtils {
    /**
     * 根据Base64数据解析为Bitmap
     *
     * @param base64Data base64数据
     * @return Bitmap
     */
    public static Bitmap decodeBase64Bitmap(String base64Data) {
        if (TextUtils.isEmpty(base64Data)) {
            return null;
        }
        Bitmap bitmap;
        // 通过明显标识判断解析方式
        if (base64Data.contains(",")) {
            String[] base64 = base64Data.split(",");
            if (base64.length == 2) {
                base64Data = base64[1];
            }
        }
        try {
            byte[] bytes = Base64.decode(base64Data, Base64.DEFAULT);
            // decodeByteArray gives null when the bytes are not an image, while malformed Base64
            // throws and is caught below.
            bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (Exception e) {
            e.printStackTrace();
            bitmap = null;
        }
        return bitmap;
    }
}
