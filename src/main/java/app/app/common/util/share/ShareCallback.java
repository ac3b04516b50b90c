/*
 * Receives the result of ShareImageBuilder.build, always on the main thread.
 */
package app.app.common.util.share;

import android.graphics.Bitmap;

public interface ShareCallback {
    /** On success the picture, on failure null and the reason. */
    void callBack(boolean isSuccess, Bitmap bitmap, String errorInfo);
}
