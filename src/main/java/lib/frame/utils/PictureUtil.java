/*
 * Tints a drawable with a single colour through DrawableCompat, and returns null for null.
 */
package lib.frame.utils;

import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableCompat;

public class PictureUtil {

    /** A tinted copy; the original drawable's state is left alone. */
    public static Drawable tintDrawable(Drawable drawable, int color) {
        if (drawable == null) {
            return null;
        }
        // mutate() detaches this drawable's state from others loaded from the same resource, so
        // the tint does not reach them.
        Drawable d = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTint(d, color);
        return d;
    }
}
