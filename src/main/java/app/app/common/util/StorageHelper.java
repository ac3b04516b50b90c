/*
 * Computes the app's private files folder once, at first use of the class, creating its ShareImage
 * subfolder.
 */
package app.app.common.util;

import com.torverel.gq.base.MyApplication;

import java.io.File;

/**
 * The app's own folder for files it writes; share pictures go under "ShareImage/" in it (the
 * FileProvider's xml/file_paths covers that folder).
 */
public final class StorageHelper {

    public static final String ROOT_DIR = rootDir();

    private StorageHelper() {
    }

    private static String rootDir() {
        File root = MyApplication.Companion.getMappContext().getFilesDir();
        new File(root, "ShareImage").mkdirs();
        // The trailing slash lets callers append directly, as ROOT_DIR + "ShareImage/x.jpg".
        return root.getAbsolutePath() + "/";
    }
}
