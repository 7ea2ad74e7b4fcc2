/*
 * Scales a bitmap to exactly w by h pixels with filtering, and passes null through.
 */
package lib.frame.utils;

import android.graphics.Bitmap;

public class ImageUtils {

    public static Bitmap zoomBitmap(Bitmap bitmap, int w, int h) {
        return bitmap == null ? null : Bitmap.createScaledBitmap(bitmap, w, h, true);
    }
}
