package app.media.core.util;

import java.io.File;

/**
 * Checks on local file paths, such as the photos picked for upload.
 */
public class PathUtils {

    /** True when the path names an existing file (not a folder); false for null or empty. */
    public static boolean isFileExists(String path) {
        return path != null && !path.isEmpty() && new File(path).isFile();
    }
}
