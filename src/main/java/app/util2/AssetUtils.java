/*
 * Reads a whole text asset through the Context's AssetManager and returns its contents as one
 * string, closing the reader even when a read fails.
 */
package app.util2;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * 读取asset资源下的文件
 */
public class AssetUtils {

    /**
     * 读取asset下的文本文件
     */
    public String readAssetFile(Context context, String fileName) {
        StringBuilder builder = new StringBuilder();
        try {
            AssetManager assetManager = context.getAssets();
            BufferedReader bf = new
                    BufferedReader(new InputStreamReader(assetManager.open(fileName)));
            try {
                String line;
                while ((line = bf.readLine()) != null) {
                    // readLine strips line terminators and none are added back, so a file of
                    // several lines comes back joined into a single line.
                    builder.append(line);
                }
            } finally {
                bf.close();
            }

        } catch (IOException e) {
            // An open or read failure is only printed, so the caller gets whatever was read before
            // it, often an empty string.
            e.printStackTrace();
        }
        return builder.toString();
    }
}
